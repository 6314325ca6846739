/*
 * Extends the base header with three ints that are fixed at construction. A fluent Builder
 * collects them, with each defaulting to zero, and build makes the instance from it. Serialization
 * takes the base header bytes and overwrites a later region with the three values.
 */
package unnamed;

public final class ExtendedHeader extends Header {
	private final int firstInt;
	private final int secondInt;
	private final int thirdInt;

	private ExtendedHeader(final Builder builder) {
		super(builder);

		firstInt=builder.firstInt;
		secondInt=builder.secondInt;
		thirdInt=builder.thirdInt;


	}

	public int getFirstInt() {
		return firstInt;
	}

	public int getSecondInt() {
		return secondInt;
	}

	public int getThirdInt() {
		return thirdInt;
	}

	@Override
	public byte[] toBytes() {
		final byte[] headerBytes = super.toBytes();

		// The three values follow the base header at offsets 16, 20 and 24
		ByteUtils.putInt(firstInt, headerBytes, 16);
		ByteUtils.putInt(secondInt, headerBytes, 20);
		ByteUtils.putInt(thirdInt, headerBytes, 24);

		return headerBytes;
	}

	/**
	 * Builder to use in creating new instances of ExtendedHeader
	 */
	public static class Builder extends BuilderBase<Builder> {

		private int firstInt= 0;

		private int secondInt= 0;

		private int thirdInt= 0;



		public Builder() {
			super(1);
		}

		@Override
		public Builder self() {
			return this;
		}

		public Builder setFirstInt(int firstInt) {
			this.firstInt = firstInt;
			return this;
		}


		public Builder setSecondInt(int secondInt) {
			this.secondInt = secondInt;
			return this;
		}


		public Builder setThirdInt(int thirdInt) {
			this.thirdInt = thirdInt;
			return this;
		}


        /**
         * The declared return type is Header, so callers must cast to reach the extra getters.
         */
        public Header build() {
			return new ExtendedHeader(this);
		}

	}
}
