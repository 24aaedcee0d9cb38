/*
 * Stand-in for Fast Android Networking, which no registry reachable here serves: a small working
 * replacement with only the calls this app makes. See ANRequest for what a request does.
 */
package com.androidnetworking;

public class AndroidNetworking {

    public static ANRequest get(String url) {
        return new ANRequest(url);
    }

    /** The pending requests of this tag call neither onResponse nor onError. */
    public static void cancel(Object tag) {
        ANRequest.cancel(tag);
    }
}
