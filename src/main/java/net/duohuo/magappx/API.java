/*
 * Holds server endpoint addresses as string constants, grouped by feature in nested classes.
 */
package net.duohuo.magappx;

public class API {

    public static class Video {
        public static final String takeApartList = "https://app.example/mag/video/v1/video/takeApartList";
    }
}
