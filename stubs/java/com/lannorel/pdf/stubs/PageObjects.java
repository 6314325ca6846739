package com.lannorel.pdf.stubs;

import org.apache.pdfbox.contentstream.PDFStreamEngine;
import org.apache.pdfbox.contentstream.operator.Operator;
import org.apache.pdfbox.contentstream.operator.state.Concatenate;
import org.apache.pdfbox.contentstream.operator.state.Restore;
import org.apache.pdfbox.contentstream.operator.state.Save;
import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdfparser.PDFStreamParser;
import org.apache.pdfbox.pdfwriter.ContentStreamWriter;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.PDResources;
import org.apache.pdfbox.pdmodel.common.PDStream;
import org.apache.pdfbox.pdmodel.graphics.PDXObject;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.apache.pdfbox.util.Matrix;

import java.awt.geom.Point2D;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the page objects of the native engine pdfsdk, which PDFBox has no editable
 * counterpart for: a plain model of the image objects of a page (found from the image XObjects
 * the page content draws, or added from files) that keeps position, size, turn, crop and drawing
 * order, and writes them into the page content with PDFBox when the page is regenerated. The
 * rewritten page draws its images after its other content.
 */
final class PageObjects {

    static final int TYPE_IMAGE = 3;

    private PageObjects() {
    }

    /** An image object: drawn size w x h about its centre, then turned by rotation degrees. */
    static final class Obj {
        Engine.Page page;
        PDImageXObject image;
        float cx, cy, w, h;
        int rotation;
        /** crop box in PDF space, l, t, r, b; null for none */
        float[] clip;

        Obj copy() {
            Obj o = new Obj();
            o.page = page;
            o.image = image;
            o.cx = cx;
            o.cy = cy;
            o.w = w;
            o.h = h;
            o.rotation = rotation;
            o.clip = clip == null ? null : clip.clone();
            return o;
        }

        /** l, t, r, b */
        float[] bbox() {
            boolean swap = rotation % 180 != 0;
            float hw = (swap ? h : w) / 2;
            float hh = (swap ? w : h) / 2;
            return new float[]{cx - hw, cy + hh, cx + hw, cy - hh};
        }

        Matrix matrix() {
            Matrix m = Matrix.getTranslateInstance(cx, cy);
            m.concatenate(Matrix.getRotateInstance(Math.toRadians(rotation), 0, 0));
            m.concatenate(Matrix.getScaleInstance(w, h));
            m.concatenate(Matrix.getTranslateInstance(-0.5f, -0.5f));
            return m;
        }
    }

    /** The objects of the page in drawing order, read from its content the first time. */
    static List<Long> objects(Engine.Page p) {
        if (p.objects == null) {
            p.objects = new ArrayList<>();
            final List<Obj> found = new ArrayList<>();
            PDFStreamEngine engine = new PDFStreamEngine() {
                {
                    addOperator(new Concatenate(this));
                    addOperator(new Save(this));
                    addOperator(new Restore(this));
                }

                @Override
                protected void processOperator(Operator operator, List<COSBase> operands) throws IOException {
                    if ("Do".equals(operator.getName()) && !operands.isEmpty() && operands.get(0) instanceof COSName
                            && getResources() != null) {
                        PDXObject x = getResources().getXObject((COSName) operands.get(0));
                        if (x instanceof PDImageXObject) {
                            Matrix ctm = getGraphicsState().getCurrentTransformationMatrix();
                            Obj o = new Obj();
                            o.image = (PDImageXObject) x;
                            Point2D.Float c = ctm.transformPoint(0.5f, 0.5f);
                            o.cx = c.x;
                            o.cy = c.y;
                            o.w = Math.abs(ctm.getScalingFactorX());
                            o.h = Math.abs(ctm.getScalingFactorY());
                            found.add(o);
                        }
                    }
                    super.processOperator(operator, operands);
                }
            };
            try {
                engine.processPage(p.pd());
            } catch (IOException | RuntimeException ignored) {
                // a page whose content cannot be read shows no objects
            }
            for (Obj o : found) {
                o.page = p;
                p.objects.add(Engine.put(o));
            }
        }
        return p.objects;
    }

    static Obj obj(long handle) {
        return Engine.get(handle, Obj.class);
    }

    static void edited(Engine.Page p) {
        if (p != null) {
            p.objectsEdited = true;
        }
    }

    /** Takes the image drawings out of the page content and draws the objects again after it. */
    static void writeContent(Engine.Page p) {
        if (p.objects == null || !p.objectsEdited) {
            return;
        }
        PDPage page = p.pd();
        try {
            PDResources resources = page.getResources();
            List<Object> tokens = new PDFStreamParser(page).parse();
            List<Object> kept = new ArrayList<>();
            for (int i = 0; i < tokens.size(); i++) {
                Object t = tokens.get(i);
                if (t instanceof Operator && "Do".equals(((Operator) t).getName()) && !kept.isEmpty()
                        && kept.get(kept.size() - 1) instanceof COSName && resources != null
                        && resources.isImageXObject((COSName) kept.get(kept.size() - 1))) {
                    kept.remove(kept.size() - 1);
                    continue;
                }
                kept.add(t);
            }
            PDStream stream = new PDStream(p.doc.pd);
            try (OutputStream out = stream.createOutputStream(COSName.FLATE_DECODE)) {
                new ContentStreamWriter(out).writeTokens(kept);
            }
            page.setContents(stream);
            try (PDPageContentStream cs = new PDPageContentStream(p.doc.pd, page, PDPageContentStream.AppendMode.APPEND, false, true)) {
                for (long h : p.objects) {
                    Obj o = obj(h);
                    cs.saveGraphicsState();
                    if (o.clip != null) {
                        cs.addRect(o.clip[0], o.clip[3], o.clip[2] - o.clip[0], o.clip[1] - o.clip[3]);
                        cs.clip();
                    }
                    cs.drawImage(o.image, o.matrix());
                    cs.restoreGraphicsState();
                }
            }
            p.objectsEdited = false;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
