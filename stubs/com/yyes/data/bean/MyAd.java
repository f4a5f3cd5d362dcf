// Stand-in for the ad and agreement library com.yyes, which no registry serves: an own ad; the app
// only names the type.
package com.yyes.data.bean;

public class MyAd {
}
