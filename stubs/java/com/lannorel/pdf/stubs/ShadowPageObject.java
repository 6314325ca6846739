package com.lannorel.pdf.stubs;

import com.lannorel.pdf.core.pageobject.PageObject;

import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.util.List;

/**
 * Stands in for the pdfsdk natives of PageObject under Robolectric with the plain image-object
 * model of {@link PageObjects}; the objects reach the page content when the page is regenerated
 * (PDFCore.generateContentPage) or saved.
 */
@Implements(PageObject.class)
public class ShadowPageObject {

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected int getType(long pageObject) {
        synchronized (Engine.LOCK) {
            return PageObjects.obj(pageObject) == null ? PageObject.PAGE_OBJECT_UNKNOWN : PageObjects.TYPE_IMAGE;
        }
    }

    @Implementation
    protected void getBBox(long pageObject, float[] lbrt) {
        synchronized (Engine.LOCK) {
            PageObjects.Obj o = PageObjects.obj(pageObject);
            if (o != null) {
                float[] b = o.clip != null ? o.clip : o.bbox();
                // the engine's order: l, b, r, t
                System.arraycopy(new float[]{b[0], b[3], b[2], b[1]}, 0, lbrt, 0, 4);
            }
        }
    }

    @Implementation
    protected long getPageObjectAt(long page, float x, float y) {
        synchronized (Engine.LOCK) {
            Engine.Page p = Engine.get(page, Engine.Page.class);
            if (p == null) {
                return 0;
            }
            List<Long> objects = PageObjects.objects(p);
            for (int i = objects.size() - 1; i >= 0; i--) {
                PageObjects.Obj o = PageObjects.obj(objects.get(i));
                float[] b = o.clip != null ? o.clip : o.bbox();
                if (x >= b[0] && x <= b[2] && y <= b[1] && y >= b[3]) {
                    return objects.get(i);
                }
            }
            return 0;
        }
    }

    @Implementation
    protected int getZOrder(long page, long pageObject) {
        synchronized (Engine.LOCK) {
            Engine.Page p = Engine.get(page, Engine.Page.class);
            return p == null ? -1 : PageObjects.objects(p).indexOf(pageObject);
        }
    }

    @Implementation
    protected void addPageObject(long page, int zIndex, long pageObject) {
        synchronized (Engine.LOCK) {
            Engine.Page p = Engine.get(page, Engine.Page.class);
            PageObjects.Obj o = PageObjects.obj(pageObject);
            if (p == null || o == null) {
                return;
            }
            List<Long> objects = PageObjects.objects(p);
            objects.remove(pageObject);
            objects.add(Math.max(0, Math.min(zIndex, objects.size())), pageObject);
            o.page = p;
            PageObjects.edited(p);
        }
    }

    @Implementation
    protected void deletePageObject(long page, long pageObject) {
        synchronized (Engine.LOCK) {
            Engine.Page p = Engine.get(page, Engine.Page.class);
            if (p != null && PageObjects.objects(p).remove(pageObject)) {
                PageObjects.edited(p);
            }
        }
    }

    @Implementation
    protected long clonePageObject(long pageObject) {
        synchronized (Engine.LOCK) {
            PageObjects.Obj o = PageObjects.obj(pageObject);
            return o == null ? 0 : Engine.put(o.copy());
        }
    }

    @Implementation
    protected void releasePageObject(long pageObject) {
        synchronized (Engine.LOCK) {
            PageObjects.Obj o = PageObjects.obj(pageObject);
            if (o != null && (o.page == null || !PageObjects.objects(o.page).contains(pageObject))) {
                Engine.free(pageObject);
            }
        }
    }

    @Implementation
    protected long addImageObject(long page, String imagePath, float left, float top, float right, float bottom) {
        synchronized (Engine.LOCK) {
            Engine.Page p = Engine.get(page, Engine.Page.class);
            if (p == null || imagePath == null) {
                return 0;
            }
            PageObjects.Obj o = new PageObjects.Obj();
            try {
                o.image = PDImageXObject.createFromFile(imagePath, p.doc.pd);
            } catch (IOException | RuntimeException e) {
                return 0;
            }
            o.page = p;
            o.cx = (left + right) / 2;
            o.cy = (top + bottom) / 2;
            o.w = Math.abs(right - left);
            o.h = Math.abs(top - bottom);
            long h = Engine.put(o);
            PageObjects.objects(p).add(h);
            PageObjects.edited(p);
            return h;
        }
    }

    @Implementation
    protected long getImageObject(long pageObject) {
        synchronized (Engine.LOCK) {
            // the image of an image object is the object itself
            return PageObjects.obj(pageObject) == null ? 0 : pageObject;
        }
    }

    @Implementation
    protected void moveObject(long pageObject, float dx, float dy) {
        synchronized (Engine.LOCK) {
            PageObjects.Obj o = PageObjects.obj(pageObject);
            if (o != null) {
                o.cx += dx;
                o.cy += dy;
                if (o.clip != null) {
                    o.clip = new float[]{o.clip[0] + dx, o.clip[1] + dy, o.clip[2] + dx, o.clip[3] + dy};
                }
                PageObjects.edited(o.page);
            }
        }
    }

    @Implementation
    protected void rotate(long pageObject, int degrees) {
        synchronized (Engine.LOCK) {
            PageObjects.Obj o = PageObjects.obj(pageObject);
            if (o != null) {
                o.rotation = ((o.rotation + degrees) % 360 + 360) % 360;
                o.clip = null;
                PageObjects.edited(o.page);
            }
        }
    }

    @Implementation
    protected void clipImage(long imageObject, float[] ltrb) {
        synchronized (Engine.LOCK) {
            PageObjects.Obj o = PageObjects.obj(imageObject);
            if (o != null && ltrb != null && ltrb.length >= 4) {
                o.clip = new float[]{Math.min(ltrb[0], ltrb[2]), Math.max(ltrb[1], ltrb[3]), Math.max(ltrb[0], ltrb[2]), Math.min(ltrb[1], ltrb[3])};
                PageObjects.edited(o.page);
            }
        }
    }

    @Implementation
    protected void fitImage(long imageObject, float[] ltrb) {
        synchronized (Engine.LOCK) {
            PageObjects.Obj o = PageObjects.obj(imageObject);
            if (o == null || ltrb == null || ltrb.length < 4) {
                return;
            }
            float bw = Math.abs(ltrb[2] - ltrb[0]);
            float bh = Math.abs(ltrb[1] - ltrb[3]);
            boolean swap = o.rotation % 180 != 0;
            o.w = swap ? bh : bw;
            o.h = swap ? bw : bh;
            o.cx = (ltrb[0] + ltrb[2]) / 2;
            o.cy = (ltrb[1] + ltrb[3]) / 2;
            o.clip = null;
            PageObjects.edited(o.page);
        }
    }

    @Implementation
    protected void sendObjectTOBack(long page, long pageObject) {
        synchronized (Engine.LOCK) {
            addPageObject(page, 0, pageObject);
        }
    }

    @Implementation
    protected void sendObjectTOFront(long page, long pageObject) {
        synchronized (Engine.LOCK) {
            addPageObject(page, Integer.MAX_VALUE, pageObject);
        }
    }
}
