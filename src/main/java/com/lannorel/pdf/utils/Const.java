package com.lannorel.pdf.utils;

import android.graphics.Color;

import java.util.HashMap;

/**
 * Editing state shared by the tools and the reader, and the default annotation settings.
 */
public class Const {

    /** text or images of the document were changed and not saved */
    public static boolean IsEdited = false;
    /** annotations were changed and not saved */
    public static boolean isAnnotation = false;
    /** pages changed by text/image editing: engine page handle -> page index */
    public static HashMap<Long, Integer> EditPages = new HashMap<>();
    /** time the edit caches were last reset */
    public static long time = 0;
    /** marker pen draws straight horizontal lines */
    public static boolean markPenLockLine = false;

    /** private data key of the tag text an annotation carries */
    public static final String AnnotationPrivateData = "annotation_tag";

    public static final int annotationHighlightColor = Color.rgb(255, 235, 59);
    public static final int annotationAreaColor = Color.rgb(255, 193, 7);
    public static final int annotationUnderlineColor = Color.rgb(33, 150, 243);
    public static final int annotationStrikeoutColor = Color.rgb(244, 67, 54);
    public static final int annotationPencilColor = Color.rgb(244, 67, 54);
    public static final int annotationMarkerPenColor = Color.rgb(255, 235, 59);
    public static final int annotationNoteColor = Color.rgb(255, 152, 0);
    public static final int annotationTextColor = Color.rgb(244, 67, 54);
    public static final int annotationEraserColor = Color.rgb(158, 158, 158);

    public static final float annotationPencilWidth = 2f;
    public static final float annotationMarkerPenWidth = 10f;
    public static final float annotationTextWidth = 14f;
    public static final float annotationEraserWidth = 10f;
    public static final float annotationCommonOpacity = 1f;
    public static final float annotationMarkerPenOpacity = 0.5f;
    /** eraser erases whole strokes (0) or the part under it (1) */
    public static final int annotationEraserControlType = 1;
}
