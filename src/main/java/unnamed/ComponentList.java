/*
 * Gathers an optional object id, data and container plus an index and parent, and turns them into
 * a ComponentValues sequence through build; the instance serves as its own builder.
 */
package unnamed;

public class ComponentList extends ComponentBase {
	
	public ComponentList(ItemList items) {
		this(DefaultInstances.parserOf(items));
	}
	
	public ComponentList(ComponentValues base) {
		super(base);
	}
	
	public ComponentList(ObjectId objectId, DataHolder data, Container container, int index, Container parent){
		super(objectId, data, container, index, parent);
	}
	
	@Override
	public Container getBuilder() {
		return this;
	}

	@Override
	public SequenceValue build() {
		ItemList itemList = new ItemList(4);
		if (this.objectId != null) {
			itemList.add(this.objectId);
		}
		if (this.data != null) {
			itemList.add(this.data);
		}
		if (this.container != null) {
			itemList.add(this.container);
		}
		// The flag is always appended, even when the other three are null; index 0 gives a first
		// flag of true, and index 3 gives false.
		itemList.add(new ComponentFlag(this.index == 0, this.index, this.parent));
		return new ComponentValues(itemList);
	}
	
	

}
