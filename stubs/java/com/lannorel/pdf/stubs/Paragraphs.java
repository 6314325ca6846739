package com.lannorel.pdf.stubs;

final class Paragraphs {
    static long forTextBox(Annots.Annot a) {
        return 0;
    }

    static void writeContent(Engine.Page p) {
    }
}
