/*
 * Turns single-finger touches on the image being edited into moves and resizes. On ACTION_DOWN the
 * touch point is classified against DrawEditImageTool.ourRect as a corner, edge, centre or
 * outside. During ACTION_MOVE, once the finger has travelled 10 px, the raw drag deltas go into
 * DrawEditImageTool's offset fields and the view is redrawn. On ACTION_UP the down and up points
 * go to EditImageTaskTool.controlImage or moveImage. A GestureDetector sees every event first and
 * sends taps to EditImageTaskTool.deal and long presses to pasteImage.
 */
package com.lannorel.pdf.tools.gesturetool;

import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.lannorel.pdf.tools.CommonTool;
import com.lannorel.pdf.tools.drawtool.DrawEditImageTool;
import com.lannorel.pdf.tools.task.EditImageTaskTool;
import com.lannorel.pdf.utils.tool.LogTool;
import com.lannorel.pdf.view.PDFView;

public class EditImageTouchTool implements GestureDetector.OnGestureListener {
    private static final String TAG = EditImageTouchTool.class.getSimpleName();
    private PDFView pdfView;
    private ControlMode mode = ControlMode.NONE;
    private float xDown;
    private float yDown;
    private float offsetX;
    private float offsetY;
    /**
     * Hit margin in pixels for getDirection: a touch within this distance on either side of an
     * edge counts as that edge.
     */
    public int offset = 30;
    private boolean control;
    /**
     * Set once the drag passes the 10 px threshold; ACTION_UP commits a change only when it is
     * set.
     */
    private boolean ready = false;
    private GestureDetector gestureDetector;
    private int currentPointCount;
    /**
     * When true, the next event latches its pointer count into currentPointCount. It is set back
     * to true only by an ACTION_UP that ends a controlled gesture.
     */
    private boolean eventEnd = true;
    private int currentDirection;
    private int pointPage;
    /**
     * Static, so it is readable from other classes. It is true from the first previewed move until
     * ACTION_UP or an OUT direction.
     */
    public static boolean transform = false;
    public enum ControlMode {
        MOVE,SCALE,NONE
    }
    /**
     * Direction codes returned by getDirection and passed to controlImage; the code here relies
     * only on their being distinct.
     */
    public static final int LEFT_TOP = 23;
    public static final int RIGHT_TOP = 24;
    public static final int LEFT_BOTTOM = 25;
    public static final int RIGHT_BOTTOM = 32;
    public static final int LEFT = 34;
    public static final int TOP = 33;
    public static final int RIGHT = 36;
    public static final int BOTTOM = 35;
    public static final int CENTER = 37;
    public static final int OUT = 38;

    public EditImageTouchTool(PDFView pdfView) {
        this.pdfView = pdfView;
        // This object receives the detector's callbacks; dealTouch feeds each event to it.
        gestureDetector = new GestureDetector(pdfView.getContext(),this);
    }

    // Clamps the drag offsets so the image stays within the page bounds.
    private void dealMoveCorrection(float borderIgnore) {
        RectF rectNoBorder = EditImageTaskTool.getInstance().getRectNoBorder();
        RectF pageRect = CommonTool.getInstance().getSelectPageRectF(pdfView,pointPage);
        if (rectNoBorder == null || rectNoBorder.isEmpty() || pageRect == null || pageRect.isEmpty()) {
            return;
        }
        // borderIgnore is the smallest size an edge drag may leave. For a left-edge drag, offsetX
        // may neither exceed width − borderIgnore nor move the left edge past the page's left
        // edge. Example: rect left 100, width 200, page left 50, borderIgnore 20. An offsetX of
        // −80 becomes −50, and an offsetX of 190 becomes 180.
        switch (currentDirection) {
            case LEFT_TOP:
                if (rectNoBorder.left + offsetX - pageRect.left <= 0) {
                    offsetX = pageRect.left - rectNoBorder.left;
                } else if (offsetX + borderIgnore > rectNoBorder.width()) {
                    offsetX = rectNoBorder.width() - borderIgnore;
                }
                if (rectNoBorder.top + offsetY - pageRect.top <= 0) {
                    offsetY = pageRect.top - rectNoBorder.top;
                } else if (offsetY + borderIgnore > rectNoBorder.height()) {
                    offsetY = rectNoBorder.height() - borderIgnore;
                }
                break;
            case RIGHT_TOP:
                // Right and bottom edges mirror this: they stop at the page's right or bottom
                // edge, and may move inward by at most the size minus borderIgnore.
                if (rectNoBorder.right + offsetX - pageRect.right >= 0) {
                    offsetX = pageRect.right - rectNoBorder.right;
                } else if (offsetX - borderIgnore + rectNoBorder.width() < 0) {
                    offsetX = borderIgnore - rectNoBorder.width();
                }
                if (rectNoBorder.top + offsetY - pageRect.top <= 0) {
                    offsetY = pageRect.top - rectNoBorder.top;
                } else if (offsetY + borderIgnore > rectNoBorder.height()) {
                    offsetY = rectNoBorder.height() - borderIgnore;
                }
                break;
            case LEFT_BOTTOM:
                if (rectNoBorder.left + offsetX - pageRect.left <= 0) {
                    offsetX = pageRect.left - rectNoBorder.left;
                } else if (offsetX + borderIgnore > rectNoBorder.width()) {
                    offsetX = rectNoBorder.width() - borderIgnore;
                }
                if (rectNoBorder.bottom + offsetY - pageRect.bottom >= 0) {
                    offsetY = pageRect.bottom - rectNoBorder.bottom;
                }  else if (offsetY - borderIgnore + rectNoBorder.height() < 0) {
                    offsetY = borderIgnore - rectNoBorder.height();
                }
                break;
            case RIGHT_BOTTOM:
                if (rectNoBorder.right + offsetX - pageRect.right >= 0) {
                    offsetX = pageRect.right - rectNoBorder.right;
                } else if (offsetX - borderIgnore + rectNoBorder.width() < 0) {
                    offsetX = borderIgnore - rectNoBorder.width();
                }
                if (rectNoBorder.bottom + offsetY - pageRect.bottom >= 0) {
                    offsetY = pageRect.bottom - rectNoBorder.bottom;
                }  else if (offsetY - borderIgnore + rectNoBorder.height() < 0) {
                    offsetY = borderIgnore - rectNoBorder.height();
                }
                break;
            case LEFT:
                if (rectNoBorder.left + offsetX - pageRect.left <= 0) {
                    offsetX = pageRect.left - rectNoBorder.left;
                } else if (offsetX + borderIgnore > rectNoBorder.width()) {
                    offsetX = rectNoBorder.width() - borderIgnore;
                }
                break;
            case TOP:
                if (rectNoBorder.top + offsetY - pageRect.top <= 0) {
                    offsetY = pageRect.top - rectNoBorder.top;
                } else if (offsetY + borderIgnore > rectNoBorder.height()) {
                    offsetY = rectNoBorder.height() - borderIgnore;
                }
                break;
            case RIGHT:
                if (rectNoBorder.right + offsetX - pageRect.right >= 0) {
                    offsetX = pageRect.right - rectNoBorder.right;
                }  else if (offsetX - borderIgnore + rectNoBorder.width() < 0) {
                    offsetX = borderIgnore - rectNoBorder.width();
                }
                break;
            case BOTTOM:
                if (rectNoBorder.bottom + offsetY - pageRect.bottom >= 0) {
                    offsetY = pageRect.bottom - rectNoBorder.bottom;
                }  else if (offsetY - borderIgnore + rectNoBorder.height() < 0) {
                    offsetY = borderIgnore - rectNoBorder.height();
                }
                break;
            case CENTER:
                // A centre drag moves without resizing, so each axis is clamped to the page,
                // testing the left or top edge before the right or bottom one.
                if (rectNoBorder.left + offsetX - pageRect.left <= 0) {
                    offsetX = pageRect.left - rectNoBorder.left;
                } else if (rectNoBorder.right + offsetX - pageRect.right >= 0) {
                    offsetX = pageRect.right - rectNoBorder.right;
                }

                if (rectNoBorder.top + offsetY - pageRect.top <= 0) {
                    offsetY = pageRect.top - rectNoBorder.top;
                } else if (rectNoBorder.bottom + offsetY - pageRect.bottom >= 0) {
                    offsetY = pageRect.bottom - rectNoBorder.bottom;
                }
                break;
            case OUT:
                break;
        }
    }


    /**
     * Writes the parameters, not the fields of the same name, as preview offsets. It returns true
     * when the move should be consumed.
     */
    private boolean dealMoveTransform(float offsetX,float offsetY) {
        // There is no preview unless the press classified the point as part of the image.
        if (!control) {
            return false;
        }
        transform = true;
        // The task tool's operate window is dismissed as soon as a drag preview starts.
        EditImageTaskTool.getInstance().dismissOperateWindow();

        switch (currentDirection) {
            // Corner drags set two edge offsets and edge drags set one; each case then redraws the
            // view.
            case LEFT_TOP:
                DrawEditImageTool.getInstance().leftOffset = offsetX;
                DrawEditImageTool.getInstance().topOffset = offsetY;
                pdfView.redraw();
                LogTool.d("direction " + "LEFT_TOP");
                break;
            case RIGHT_TOP:
                DrawEditImageTool.getInstance().rightOffset = offsetX;
                DrawEditImageTool.getInstance().topOffset = offsetY;
                pdfView.redraw();
                LogTool.d("direction " + "RIGHT_TOP");
                break;
            case LEFT_BOTTOM:
                DrawEditImageTool.getInstance().leftOffset = offsetX;
                DrawEditImageTool.getInstance().bottomOffset = offsetY;
                pdfView.redraw();
                LogTool.d("direction " + "LEFT_BOTTOM");
                break;
            case RIGHT_BOTTOM:
                DrawEditImageTool.getInstance().rightOffset = offsetX;
                DrawEditImageTool.getInstance().bottomOffset = offsetY;
                pdfView.redraw();
                LogTool.d("direction " + "RIGHT_BOTTOM");
                break;
            case LEFT:
                DrawEditImageTool.getInstance().leftOffset = offsetX;
                pdfView.redraw();
                LogTool.d("direction " + "LEFT");
                break;
            case TOP:
                DrawEditImageTool.getInstance().topOffset = offsetY;
                pdfView.redraw();
                LogTool.d("direction " + "TOP");
                break;
            case RIGHT:
                DrawEditImageTool.getInstance().rightOffset = offsetX;
                pdfView.redraw();
                LogTool.d("direction " + "RIGHT");
                break;
            case BOTTOM:
                DrawEditImageTool.getInstance().bottomOffset = offsetY;
                pdfView.redraw();
                LogTool.d("direction " + "BOTTOM");
                break;
            case CENTER:
                // In clip mode a centre drag changes nothing, yet the event is still consumed.
                if (!EditImageTaskTool.getInstance().clipMode) {
                    DrawEditImageTool.getInstance().offsetX = offsetX;
                    DrawEditImageTool.getInstance().offsetY = offsetY;
                    pdfView.redraw();
                }
                LogTool.d("direction " + "CENTER");
                break;
            // Outside the image the flag is cleared and the event is not consumed.
            case OUT:
                LogTool.d("direction " + "OUT");
                transform = false;
                return false;
        }

        return true;
    }

    /**
     * Applies the finished gesture by handing the raw screen down point, up point and direction to
     * EditImageTaskTool. OUT has no case, so an outside drag does nothing.
     */
    private void dealTransform(float x , float y) {
        switch (currentDirection) {
            case LEFT_TOP:
                EditImageTaskTool.getInstance().controlImage(pdfView, xDown, yDown, x, y, LEFT_TOP);
                LogTool.d("direction " + "LEFT_TOP");
                break;
            case RIGHT_TOP:
                EditImageTaskTool.getInstance().controlImage(pdfView, xDown, yDown, x, y, RIGHT_TOP);
                LogTool.d("direction " + "RIGHT_TOP");
                break;
            case LEFT_BOTTOM:
                EditImageTaskTool.getInstance().controlImage(pdfView, xDown, yDown, x, y, LEFT_BOTTOM);
                LogTool.d("direction " + "LEFT_BOTTOM");
                break;
            case RIGHT_BOTTOM:
                EditImageTaskTool.getInstance().controlImage(pdfView, xDown, yDown, x, y, RIGHT_BOTTOM);
                LogTool.d("direction " + "RIGHT_BOTTOM");
                break;
            case LEFT:
                EditImageTaskTool.getInstance().controlImage(pdfView, xDown, yDown, x, y, LEFT);
                LogTool.d("direction " + "LEFT");
                break;
            case TOP:
                EditImageTaskTool.getInstance().controlImage(pdfView, xDown, yDown, x, y, TOP);
                LogTool.d("direction " + "TOP");
                break;
            case RIGHT:
                EditImageTaskTool.getInstance().controlImage(pdfView, xDown, yDown, x, y, RIGHT);
                LogTool.d("direction " + "RIGHT");
                break;
            case BOTTOM:
                EditImageTaskTool.getInstance().controlImage(pdfView, xDown, yDown, x, y, BOTTOM);
                LogTool.d("direction " + "BOTTOM");
                break;
            // Same clip-mode rule as the centre preview in dealMoveTransform.
            case CENTER:
                LogTool.d("direction " + "CENTER");
                if (!EditImageTaskTool.getInstance().clipMode) {
                    EditImageTaskTool.getInstance().moveImage(pdfView, xDown, yDown, x, y);
                }
                break;
        }
    }

    // Maps a point to the corner, edge, inside or outside of the rectangle.
    private int getDirection(RectF rectF, float x ,float y) {
        float left = rectF.left;
        float right = rectF.right;
        float bottom = rectF.bottom;
        float top = rectF.top;

        // Corners are tested before edges, so a point near both a horizontal and a vertical edge
        // is a corner. Edge bands reach offset px on both sides of an edge, but only between the
        // two crossing edges. CENTER needs the point more than offset inside every edge. With rect
        // (100,100)-(300,200) and offset 30: (110,115) is LEFT_TOP, (80,150) is LEFT, (200,125) is
        // TOP and (200,150) is CENTER.
        if (Math.abs(left - x) < offset && Math.abs(top - y) < offset) {
            return LEFT_TOP;
        } else if (Math.abs(right - x) < offset && Math.abs(top - y) < offset) {
            return RIGHT_TOP;
        } else if (Math.abs(left - x) < offset && Math.abs(bottom - y) < offset) {
            return LEFT_BOTTOM;
        } else if (Math.abs(right - x) < offset && Math.abs(bottom - y) < offset) {
            return RIGHT_BOTTOM;
        } else if (Math.abs(left - x) < offset && y > top && y < bottom) {
            return LEFT;
        } else if (Math.abs(top - y) < offset && x > left && x < right) {
            return TOP;
        } else if (Math.abs(right - x) < offset && y > top&& y < bottom) {
            return RIGHT;
        } else if (Math.abs(bottom - y) < offset && x > left && x < right) {
            return BOTTOM;
        } else if (x > left + offset && x < right - offset && y > top + offset && y < bottom - offset) {
            return CENTER;
        } else  {
            return OUT;
        } 
    }

    private boolean touch(View view, MotionEvent event) {
        if (eventEnd) {
            currentPointCount = event.getPointerCount();
            eventEnd = false;
        }
        // Acts only when the pointer count latched at the gesture's start is 1; otherwise it
        // returns false.
        if (currentPointCount == 1) {
            float offsetX;
            float offsetY;
            float x = event.getX();
            float y = event.getY();
            // Deltas from the last press point, in raw screen pixels.
            offsetX = x - xDown;
            offsetY = y - yDown;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    ready = false;
                    RectF rectF = DrawEditImageTool.getInstance().ourRect;
                    if (rectF == null || rectF.isEmpty()) {
                        control = false;
                        break;
                    }
                    // The view's current offsets are subtracted so the point is compared in
                    // ourRect's coordinates. xDown and yDown keep raw screen values for the
                    // deltas.
                    float cX = pdfView.getCurrentXOffset();
                    float cY = pdfView.getCurrentYOffset();
                    currentDirection = getDirection(rectF,event.getX() - cX,event.getY() - cY);
                    if (currentDirection != OUT) {
                        control = true;
                    }
                    xDown = event.getX();
                    yDown = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    boolean moveTransform = false;
                    // Moves under 10 px on both axes are not previewed. Once passed, ready stays
                    // set for the rest of the gesture.
                    if (Math.abs(offsetX) >= 10 || Math.abs(offsetY) >= 10) {
                        ready = true;
                        moveTransform = dealMoveTransform(x - xDown,y - yDown);
                    }
                    if (moveTransform) {
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    // Ending a controlled gesture clears control and the preview flag, and lets
                    // the next event latch a new pointer count. The change is committed only if
                    // the finger passed the threshold, so a plain tap is not applied as a
                    // transform.
                    if (control) {
                        control = false;
                        transform = false;
                        eventEnd = true;
                        if (ready) {
                            dealTransform(x,y);
                            ready = false;
                            return true;
                        }
                    }
                    break;
            }
        }
        return false;
    }

    public boolean dealTouch(View view, MotionEvent event) {
        // The detector sees each event before touch and its result is discarded, so the callbacks
        // below act only through their side effects.
        gestureDetector.onTouchEvent(event);
        return touch(view,event);
    }

    @Override
    public boolean onDown(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent motionEvent) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        LogTool.d(TAG,"onSingleTapUp");
        // A tap sends the raw screen point to the task tool.
        EditImageTaskTool.getInstance().deal(pdfView,motionEvent.getX(),motionEvent.getY());
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent motionEvent) {
        // A long press passes the press point to pasteImage.
        EditImageTaskTool.getInstance().pasteImage(pdfView, motionEvent.getX(), motionEvent.getY());
    }

    @Override
    public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
        return false;
    }
}
