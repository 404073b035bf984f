/*
 * Fills the lazy list of the widget configuration screen. A header item always comes first, and
 * then exactly one of four layouts follows. These are a placeholder when the list in itemsState is
 * empty, rows from itemsState when `config` is null, rows from filteredState when enabledFlag is
 * set, and otherwise two fixed entries followed by a row for each element of `items`. The checks
 * run in that order, so an empty itemsState shows the placeholder even when `config` is set.
 */
package org.zalsarel.mobile;

import java.util.List;

import unnamed.Account;
import unnamed.Callback;
import unnamed.ComposeLambda5;
import unnamed.Composition;
import unnamed.ConfigItemContent;
import unnamed.ConfigurationHeader;
import unnamed.ContentHolder;
import unnamed.ItemContent;
import unnamed.ItemKeyer;
import unnamed.MutableState;
import unnamed.ReadState;
import unnamed.SectionFilterLambda;
import unnamed.SectionItemContent;
import unnamed.TagFilterLambda;
import unnamed.Unit;

public final class ConfigurationScreenContent implements Callback {
    public final Account config;
    public final boolean enabledFlag;
    public final List items;
    public final WidgetConfigurationActivity activity;
    public final MutableState itemsState;
    public final MutableState selectedState;
    public final MutableState filteredState;
    public final MutableState sectionState;
    public final MutableState tagState;

    public ConfigurationScreenContent(Account config, boolean enabledFlag, List items, WidgetConfigurationActivity activity, MutableState itemsState, MutableState selectedState, MutableState filteredState, MutableState sectionState, MutableState tagState) {
        this.config = config;
        this.enabledFlag = enabledFlag;
        this.items = items;
        this.activity = activity;
        this.itemsState = itemsState;
        this.selectedState = selectedState;
        this.filteredState = filteredState;
        this.sectionState = sectionState;
        this.tagState = tagState;
    }

    @Override
    public final Object invoke(Object obj) {
        Composition composition = (Composition) obj;
        int i = WidgetConfigurationActivity.NO_WIDGET_ID;
        // getClass here serves only as a null check: a null receiver throws a
        // NullPointerException.
        composition.getClass();
        WidgetConfigurationActivity activity2 = this.activity;
        Account account = this.config;
        boolean enabledFlag2 = this.enabledFlag;
        ConfigurationHeader configurationHeader = new ConfigurationHeader(activity2, account, enabledFlag2, (byte) 2);
        // The header is added before the branch, so it stays at the top in every layout.
        Composition.item(composition, null, new androidx.compose.runtime.internal.ComposableLambdaImpl(-1369888069, true, configurationHeader), 3);
        ReadState mutableState = this.itemsState;
        // The emptiness test reads itemsState, and this read decides the layout even when `config`
        // is non-null.
        if (((List) mutableState.getValue()).isEmpty()) {
            ComposeLambda5 composeLambda5 = new ComposeLambda5(activity2, (byte) 19);
            Composition.item(composition, null, new androidx.compose.runtime.internal.ComposableLambdaImpl(52210560, true, composeLambda5), 3);
        } else if (account == null) {
            List list = (List) mutableState.getValue();
            AccountPickerLambda3 accountPickerLambda3 = AccountPickerLambda3.INSTANCE;
            // The count, the lookup and the keyer all use the same list instance read once from
            // the state, so count and indices agree during this pass.
            int size = list.size();
            ListLookup listLookup = new ListLookup(list, (byte) 2);
            ItemKeyer itemKeyer = new ItemKeyer(list, (byte) 7);
            ConfigItemContent configItemContent = new ConfigItemContent(list, this.selectedState, (byte) 0);
            composition.items(size, listLookup, itemKeyer, new androidx.compose.runtime.internal.ComposableLambdaImpl(802480018, true, configItemContent));
        } else if (enabledFlag2) {
            List list2 = (List) this.filteredState.getValue();
            AccountPickerLambda5 accountPickerLambda5 = AccountPickerLambda5.INSTANCE;
            int size2 = list2.size();
            ListLookup listLookup2 = new ListLookup(list2, (byte) 3);
            ItemKeyer itemKeyer2 = new ItemKeyer(list2, (byte) 8);
            ConfigItemContent configItemContent2 = new ConfigItemContent(list2, this.sectionState, (byte) 1);
            composition.items(size2, listLookup2, itemKeyer2, new androidx.compose.runtime.internal.ComposableLambdaImpl(802480018, true, configItemContent2));
        } else {
            // One TagFilterLambda over tagState is shared by both fixed entries and by every row,
            // so all of them work from the same state.
            TagFilterLambda tagFilterLambda = new TagFilterLambda(this.tagState, (byte) 13);
            List list3 = this.items;
            list3.getClass();
            SectionFilterLambda sectionFilterLambda = new SectionFilterLambda(tagFilterLambda, (byte) 0);
            // The fixed keys "all" and "undefined" give these two entries stable identities ahead
            // of the rows.
            Composition.item(composition, "all", new androidx.compose.runtime.internal.ComposableLambdaImpl(-941907319, true, sectionFilterLambda), 2);
            SectionFilterLambda sectionFilterLambda2 = new SectionFilterLambda(tagFilterLambda, (byte) 1);
            Composition.item(composition, "undefined", new androidx.compose.runtime.internal.ComposableLambdaImpl(-1743124174, true, sectionFilterLambda2), 2);
            ContentHolder contentHolder = new ContentHolder((byte) 18);
            int size3 = list3.size();
            ItemContent itemContent = new ItemContent(contentHolder, list3, (byte) 10);
            ItemKeyer itemKeyer3 = new ItemKeyer(list3, (byte) 6);
            SectionItemContent sectionItemContent = new SectionItemContent(list3, tagFilterLambda, (byte) 1);
            // Rows here come from the constructor's `items` list, not from any state, so they
            // change only when a new instance is built.
            composition.items(size3, itemContent, itemKeyer3, new androidx.compose.runtime.internal.ComposableLambdaImpl(802480018, true, sectionItemContent));
        }
        return Unit.INSTANCE;
    }
}
