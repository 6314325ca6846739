/*
 * Wraps a PrivateKey with a map of named annotations and passes algorithm, format, encoding,
 * equality and hash through to the wrapped key. addAnnotation and removeAnnotation copy the map,
 * apply the change and return a new wrapper around the same key. They leave the current instance's
 * map untouched.
 */
package unnamed;

import java.security.PrivateKey;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Wraps a private key together with a map of annotations; a "label" annotation is used by toString.
 */
public class AnnotatedPrivateKey implements PrivateKey {

  public static final String LABEL = "label";

  private final PrivateKey key;
  private final Map<String, Object> annotations;

  public AnnotatedPrivateKey(PrivateKey key, String label) {
    this.key = key;
    // The singleton map cannot be changed, so changes must go through addAnnotation or
    // removeAnnotation.
    this.annotations = Collections.singletonMap(LABEL, label);
  }

  public AnnotatedPrivateKey(PrivateKey key, Map<String, Object> annotations) {
    this.key = key;
    // The given map is stored without copying, so later changes by the caller show through.
    this.annotations = annotations;
  }

  public AnnotatedPrivateKey addAnnotation(String name, Object value) {
    Map<String, Object> annotations = new HashMap<>(this.annotations);
    annotations.put(name, value);
    return new AnnotatedPrivateKey(key, Collections.unmodifiableMap(annotations));
  }

  @Override
  public boolean equals(Object obj) {
    // Equality ignores annotations: two wrappers of equal keys are equal, and so are a wrapper and
    // its bare key. This matches hashCode below.
    Object objKey = (obj instanceof AnnotatedPrivateKey)
        ? ((AnnotatedPrivateKey) obj).key
        : obj;
    return key.equals(objKey);
  }

  @Override
  public String getAlgorithm() {
    return key.getAlgorithm();
  }

  public Object getAnnotation(String name) {
    return annotations.get(name);
  }

  public Map<String, Object> getAnnotations() {
    return this.annotations;
  }

  @Override
  public byte[] getEncoded() {
    return key.getEncoded();
  }

  @Override
  public String getFormat() {
    return key.getFormat();
  }

  public PrivateKey getKey() {
    return key;
  }

  @Override
  public int hashCode() {
    return key.hashCode();
  }

  public AnnotatedPrivateKey removeAnnotation(String name) {
    Map<String, Object> annotations = new HashMap<>(this.annotations);
    annotations.remove(name);
    return new AnnotatedPrivateKey(key, Collections.unmodifiableMap(annotations));
  }

  @Override
  public String toString() {
    // Falls back to the wrapped key's text when no label entry exists.
    Object label = annotations.containsKey(LABEL) ? annotations.get(LABEL) : key;
    return label.toString();
  }
}
