#!/usr/bin/env python3
"""Stand-in for the app's backend, answering from the request and data.json. Args: [PORT], default 8765."""
import json, os, re, sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import urlsplit, parse_qsl

with open(os.path.join(os.path.dirname(os.path.abspath(__file__)), "data.json"), encoding="utf-8") as f:
    DATA = json.load(f)
user = {}


def towns(county_id):
    return [dict(t, county_id=county_id) for t in DATA["towns"].get(county_id, [])]


def answer(path, q):
    if path == "/mag/city/v1/city/getCityList":
        return {"list": DATA["cities"]}
    if path == "/mag/user/v1/user/getCounty":
        return {"list": DATA["counties"].get(q.get("city_id"))} if q.get("city_id") in DATA["counties"] else "unknown city_id"
    if path == "/mag/user/v1/user/getTown":
        return {"list": towns(q.get("county_id"))} if q.get("county_id") in DATA["towns"] else "unknown county_id"
    if path == "/mag/user/v1/user/updateUser":
        if not any(t["town_id"] == q.get("town_id") for t in towns(q.get("county_id"))):
            return "town_id is not in county_id"
        user.update(county_id=q["county_id"], town_id=q["town_id"])
        return {"list": []}
    if path == "/mag/video/v1/video/takeApartList":
        for album in DATA["albums"]:
            if any(v["video_id"] == q.get("video_content_id") for v in album["list"]):
                return {"take_apart_title": album["title"], "list": album["list"] if q.get("page", "1") == "1" else []}
        return "no album holds video_content_id"
    return "unknown path"


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlsplit(self.path)
        result = answer(re.sub("/+", "/", url.path), dict(parse_qsl(url.query)))
        if isinstance(result, str):
            result = {"success": False, "msg": result, "list": []}
        else:
            result = dict(result, success=True, msg="")
        body = json.dumps(result, ensure_ascii=False).encode()
        self.send_response(200)
        self.end_headers()
        self.wfile.write(body)


if __name__ == "__main__":
    ThreadingHTTPServer(("127.0.0.1", int(sys.argv[1]) if len(sys.argv) > 1 else 8765), Handler).serve_forever()
