/*
 * Final subclass with no members of its own, passing itself as TypeAdapter's first type argument.
 */
package unnamed;

public final class TranscodeRequestBuilder<TranscodeType> extends TypeAdapter<TranscodeRequestBuilder<TranscodeType>, TranscodeType> {
}
