package net.duohuo.magappx.video.model;

public class VideoDetailItem {

    public static class TakeApartList {

        /** From video_id and cover_pic: fastjson matches names without underscores. */
        public String videoId;
        public String coverPic;
        public String title;

        public String getVideoId() {
            return videoId;
        }

        public String getCoverPic() {
            return coverPic;
        }
    }
}
