/*
 * Declares a Transformable that can duplicate itself and convert through a Mapper.Element.
 */
package unnamed

interface Copyable<S> : Transformable<S> {
    open fun copy(): Copyable<S>
    open fun convert(converter: Mapper.Element): Mapper
}
