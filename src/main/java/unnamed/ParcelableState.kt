/*
 * Holds one mutable boolean flag on a Primitive, passing its own companion, a Mapper.Creator, as
 * the creator.
 */
package unnamed

class ParcelableState : Primitive(StateCreator) {
    @JvmField
    var flag: Boolean = false

    companion object StateCreator : Mapper.Creator<ParcelableState>
}
