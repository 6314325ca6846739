package unnamed;

/**
 * One entry of an annotation's "annotation_tag" private data (a JSON list read with Gson). No code
 * reads its fields.
 */
public class AnnotationTag {
}
