package unnamed;

/**
 * Converts values of one type into another; ConverterRegistry keeps them by input and output type.
 */
public interface Converter<T, R> {
}
