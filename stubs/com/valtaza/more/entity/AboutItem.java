// Stand-in for the com.valtaza.more library: an about-screen row; reached only from dead code (StkItemProvider type 0).
package com.valtaza.more.entity;

public class AboutItem {
    private String title;

    public String getTitle() {
        return title;
    }
}
