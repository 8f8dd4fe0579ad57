// Stand-in for Guava's ImmutableList.Builder, with build().
package collect;

import java.util.Arrays;

public class ImmutableListBuilder extends ListBuilder {

    public ImmutableListBuilder(int expectedSize) {
        super(expectedSize);
    }

    public RegularImmutableList build() {
        return new RegularImmutableList(Arrays.copyOf(contents, size));
    }
}
