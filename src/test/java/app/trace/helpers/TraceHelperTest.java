/*
 * Exercises static members of TraceHelper under Robolectric. They cover styleable attribute index
 * arrays checked against resource entry names, size estimates for node trees, numeric state
 * predicates and directed transitions, and trace sections plus two instance holders. Only the last
 * test touches shared state, ServiceLocator.instance.
 */
package app.trace.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import java.util.concurrent.atomic.AtomicBoolean;
import nodes.BranchTree;
import nodes.IntLeaf;
import nodes.Node;
import nodes.StringLeaf;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTrace;
import providers.ProviderRegistry;
import services.ServiceLocator;

@RunWith(RobolectricTestRunner.class)
public class TraceHelperTest {
    @Test
    public void attributeArraysResolveToTheAppsAttrs() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // Each array slot holds an attribute id, so indexing and asking the app's Resources for
        // its entry name confirms the order of the arrays.
        assertEquals("background", res.getResourceEntryName(TraceHelper.ActionBar[0]));
        assertEquals("srcCompat", res.getResourceEntryName(TraceHelper.AppCompatImageView[1]));
        assertEquals("emojiCompatEnabled", res.getResourceEntryName(TraceHelper.AppCompatTextView[14]));
    }

    @Test
    public void estimatesNodeTreeSizes() {
        // A string leaf holding "abc" with an int leaf as its child is estimated at 37.
        assertEquals(37, TraceHelper.leafSize(new StringLeaf("abc", new IntLeaf(1, null))));
        assertEquals(24, TraceHelper.treeSize(new BranchTree(null).put("a", new IntLeaf(1, null)).put("bc", BranchTree.EMPTY)));
        // An empty branch tree still costs 4.
        assertEquals(4, TraceHelper.treeSize(BranchTree.EMPTY));
        // A branch with a value leaf and one child under key "k" comes to 34, written as the sum
        // of five parts.
        assertEquals(1 + 5 + 8 + 12 + 8, TraceHelper.treeSize(new BranchTree(new IntLeaf(2, null)).put("k", new IntLeaf(1, null))));
        Node unknown = new Node(1.5, null) {};
        // A Node subclass that leafSize does not recognise is rejected with
        // IllegalArgumentException rather than given a size.
        assertThrows(IllegalArgumentException.class, () -> TraceHelper.leafSize(unknown));
    }

    @Test
    public void statePredicates() {
        assertTrue(TraceHelper.isOpenState(1) && TraceHelper.isOpenState(2) && !TraceHelper.isOpenState(3));
        assertTrue(TraceHelper.isActiveState(7) && !TraceHelper.isActiveState(1));
        assertTrue(TraceHelper.isStoppedState(4) && !TraceHelper.isStoppedState(7));
        // Transitions are directional and exclude staying put: 5 to 6 counts, but 6 to 5 and 5 to
        // 5 do not.
        assertTrue(TraceHelper.isTransition(5, 6) && TraceHelper.isTransition(6, 1) && TraceHelper.isTransition(4, 1));
        assertTrue(TraceHelper.isTransition(3, 8) && TraceHelper.isTransition(2, 1));
        assertFalse(TraceHelper.isTransition(6, 5) || TraceHelper.isTransition(5, 5) || TraceHelper.isTransition(3, 4));
        assertFalse(TraceHelper.isTransition(2, 3) || TraceHelper.isTransition(1, 2));
    }

    @Test
    public void traceSectionsRecycleAndLocatedValue() {
        // beginTrace pushes a named section that ShadowTrace records, and endTrace pops it,
        // leaving the stack empty.
        TraceHelper.beginTrace("load");
        assertEquals("load", ShadowTrace.getCurrentSections().peekLast());
        TraceHelper.endTrace();
        assertTrue(ShadowTrace.getCurrentSections().isEmpty());

        AtomicBoolean disposed = new AtomicBoolean();
        // recycle calls dispose on the object it is given, which flips the flag.
        TraceHelper.PrimaryInstance.recycle((core.Disposable) () -> disposed.set(true));
        assertTrue(disposed.get());

        // SecondaryInstance reads its value through the registry placed on the locator, so it must
        // be set before get is called.
        ServiceLocator.instance.set(new ProviderRegistry("located"));
        assertEquals("located", TraceHelper.SecondaryInstance.get());
    }
}
