package com.lannorel.pdf.stubs;

final class PageObjects {
    static final class Obj {
    }

    static void writeContent(Engine.Page p) {
    }
}
