/*
 * Compose UI for choosing how dates are inserted. topBarAction shows a toolbar entry whose summary
 * joins one example per InsertDateKind. formatsSheet builds the dialog state and hands all of it
 * to the dialog's content lambdas: a saveable selected kind, a snapshot map of pattern field
 * values per kind seeded from formats, a snapshot map of which kinds use a custom pattern, a focus
 * requester and a boolean flag. tokenContent is the custom pattern editor, and applyCustomPattern
 * stores an edited field and reports new formats only when the pattern formats the current time
 * that tickingNow supplies. The five functions taking a changed argument share one shape: open a
 * restart group, merge change bits, emit or skip, then register a restart with the same arguments.
 */
package org.zalsarel.mobile;

import android.content.res.Configuration;

import java.time.ZonedDateTime;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.Pair;

import org.zalsarel.mobile.core.DatePatternPitfall;
import org.zalsarel.mobile.core.InsertDateKind;

import unnamed.ActionRestart;
import unnamed.Alignments;
import unnamed.AndroidLocals;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import unnamed.Clickables;
import unnamed.CloseButtonLambda;
import unnamed.ColumnLayout;
import unnamed.ColumnMeasurePolicy;
import unnamed.ComposeHelpers;
import unnamed.ComposeParts;
import androidx.compose.runtime.Composer;
import unnamed.ComposerEmpty;
import androidx.compose.runtime.CompositionLocal;
import unnamed.EmptyModifier;
import unnamed.EntriesIterator;
import unnamed.Equality;
import unnamed.Errors;
import unnamed.FlowLayouts;
import androidx.compose.ui.focus.FocusRequester;
import unnamed.FontFamilies;
import unnamed.FormatRowRestart;
import unnamed.FormatSummaryLambda;
import androidx.compose.ui.graphics.vector.ImageVector;
import unnamed.InitialValues;
import unnamed.InsertDateFormats;
import unnamed.KeyHashUpdater;
import unnamed.KindLabelLambda;
import unnamed.Lambdas;
import unnamed.Lists;
import androidx.compose.runtime.CompositionLocalMap;
import unnamed.MaterialLocals;
import androidx.compose.ui.Modifier;
import unnamed.Modifiers;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.node.ComposeUiNode;
import unnamed.NodeSetters;
import unnamed.Notices;
import unnamed.PatternEditorRestart;
import unnamed.Radios;
import androidx.compose.runtime.ScopeUpdateScope;
import unnamed.RoundedShape;
import unnamed.RowLayout;
import unnamed.RowMeasurePolicy;
import unnamed.Saveables;
import unnamed.SemanticRole;
import unnamed.Shapes;
import unnamed.SheetLambda;
import unnamed.SizeModifiers;
import unnamed.SpacedArrangement;
import unnamed.SpacingAlignment;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import unnamed.SupportingTextLambda;
import unnamed.Surfaces;
import androidx.compose.ui.text.input.TextFieldValue;
import unnamed.TextFields;
import androidx.compose.ui.text.TextStyle;
import unnamed.Texts;
import unnamed.ThemeAccess;
import unnamed.ThemeValues;
import unnamed.TokenChipsLambda;
import unnamed.UiFactories;
import unnamed.UiHelpers;
import unnamed.UiSupport;
import unnamed.VerticalAlignment;
import unnamed.WeightModifier;

/**
 * Compose UI for inserting dates: the top-bar action, the formats dialog with one row per
 * format kind, and the editor for a custom date pattern with its token reference.
 */
public abstract class InsertDateUi {
        /** Date pattern tokens paired with the string resource that describes each one. */
        public static final List<Pair<String, Integer>> tokenLabels = Lists.of(new Pair[] {
                        new Pair("yyyy", Integer.valueOf(R.string.insert_date_token_year)),
                        new Pair("yy", Integer.valueOf(R.string.insert_date_token_short_year)),
                        new Pair("MM", Integer.valueOf(R.string.insert_date_token_month)),
                        new Pair("MMMM", Integer.valueOf(R.string.insert_date_token_month_name)),
                        new Pair("dd", Integer.valueOf(R.string.insert_date_token_day)),
                        new Pair("EEEE", Integer.valueOf(R.string.insert_date_token_weekday)),
                        new Pair("HH", Integer.valueOf(R.string.insert_date_token_hour)),
                        new Pair("mm", Integer.valueOf(R.string.insert_date_token_minute)),
                        new Pair("ss", Integer.valueOf(R.string.insert_date_token_second)),
                        new Pair("a", Integer.valueOf(R.string.insert_date_token_am_pm)) });

        /** Editor for a custom pattern: text field, pitfall warnings and the token reference. */
        public static final void tokenContent(TextFieldValue pattern, String sample, Function1 onPatternChange,
                        FocusRequester focusRequester, Composer composer, int changed) {
                // Opens the restart group that endRestartGroup closes at the bottom; every path
                // through the body must reach that call so the group stays balanced.
                composer.startRestartGroup(2092495509);
                // Merges the caller's change bits with a fresh comparison of pattern, sample and
                // onPatternChange, each contributing a higher bit when the composer reports a
                // change; focusRequester is not compared here.
                int dirty = changed | (composer.changed(pattern) ? 4 : 2) | (composer.changed(sample) ? 32 : 16)
                                | (composer.changedInstance(onPatternChange) ? 256 : 128);
                // The body runs unless the merged bits report the compared parameters unchanged
                // and the composer allows skipping; otherwise skipToGroupEnd reuses the previous
                // output.
                if ((dirty & 0x493) != 1170 || !composer.getSkipping()) {
                        // Keys the cached pitfall set on the pattern text alone, so cursor or
                        // selection moves inside the TextFieldValue reuse the remembered set
                        // instead of rescanning.
                        boolean patternChanged = composer.changed(pattern.getText());
                        Object cached = composer.rememberedValue();
                        if (patternChanged || cached == ComposerEmpty.EMPTY) {
                                String text = pattern.getText();
                                // A LinkedHashSet drops duplicates and keeps first-seen order, so
                                // "YYYY-DDD" yields WEEK_BASED_YEAR once, then DAY_OF_YEAR, and
                                // the warnings below appear in that order.
                                LinkedHashSet set = new LinkedHashSet<>();
                                cached = set;
                                // Letters between single quotes are literal text, not pattern letters.
                                int quoted = 0;
                                for (int index = 0; index < text.length(); index++) {
                                        char charAt = text.charAt(index);
                                        if (charAt == '\'') {
                                                // Each quote flips the state, so two adjacent quotes
                                                // leave it unchanged. In "'Day' D" the D inside
                                                // quotes is skipped and the last D adds DAY_OF_YEAR.
                                                // An unclosed quote leaves the rest of the text
                                                // unchecked.
                                                quoted ^= 1;
                                        } else if (quoted == 0) {
                                                // Only uppercase Y and D are flagged; the lowercase
                                                // yyyy and dd offered in tokenLabels pass without a
                                                // warning.
                                                if (charAt == 'Y') {
                                                        set.add(DatePatternPitfall.WEEK_BASED_YEAR);
                                                } else if (charAt == 'D') {
                                                        set.add(DatePatternPitfall.DAY_OF_YEAR);
                                                }
                                        }
                                }
                                // Stores the new set so later recompositions with the same text
                                // take the cached branch.
                                composer.updateRememberedValue(cached);
                        }
                        // The same remembered object serves both paths: the set just built, or the
                        // one cached for unchanged text.
                        Set pitfalls = (Set) cached;
                        // Children of the editor column are spaced 8 apart, with the padding below
                        // applied around the whole column.
                        SpacedArrangement verticalArrangement = new SpacedArrangement(8.0F, true, new SpacingAlignment());
                        Modifier base = EmptyModifier.INSTANCE;
                        Modifier padded = Modifiers.paddingEdges(base, 4.0F, 4.0F, 0.0F, 8.0F, 4);
                        ColumnMeasurePolicy columnPolicy = ColumnLayout.measurePolicy(verticalArrangement, Alignments.start,
                                        composer, 6);
                        // The next steps emit the column layout node: create it on first insertion
                        // or reuse the existing one, then set its measure policy, composition
                        // locals, key hash and modifier. Everything emitted until endNode becomes
                        // a child of this column.
                        int keyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        Modifier materialized = UiFactories.materialize(composer, padded);
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                                composer.createNode(ComposeUiNode.Companion.getConstructor());
                        } else {
                                composer.useNode();
                        }
                        UiSupport.set(NodeSetters.setMeasurePolicy, composer, columnPolicy);
                        UiSupport.set(NodeSetters.setLocals, composer, locals);
                        Integer keyHashValue = keyHash;
                        UiSupport.set(NodeSetters.setKeyHash, composer, keyHashValue);
                        UiSupport.set(NodeSetters.setModifier, composer, materialized);
                        // Copies the ambient text style and replaces only the font family with
                        // monospace; all other style values come from the local text style.
                        TextStyle fieldStyle = UiHelpers.copyWith(composer.consume(Texts.localTextStyle), 0L, 0L,
                                        null, FontFamilies.monospace, 0L, 0L, null, 16777183);
                        // A null sample puts the field into its error state, and
                        // SupportingTextLambda receives the same sample for the text under the
                        // field.
                        boolean invalid = sample == null;
                        // The field is full width, carries the passed focus requester so focus can
                        // be moved to it from outside, and is tagged "insert-date-custom-pattern"
                        // for lookups by tag.
                        TextFields.outlinedTextField(pattern, onPatternChange,
                                        Modifiers.testTag(ComposeParts.withFocusRequester(SizeModifiers.fillMaxWidth(base, 1.0F),
                                                        focusRequester), "insert-date-custom-pattern"),
                                        false, fieldStyle, ComposeParts.customPatternLabel,
                                        Lambdas.composable(-620348968, new SupportingTextLambda(sample, (byte) 14), composer),
                                        invalid, null, null, null, true, 0, 0, null, null, composer,
                                        dirty & 0xe | 0x180000 | dirty >> 3 & 0x70, 12583296, 8245144);
                        // The warnings sit in their own replace group because their count changes
                        // as the pattern changes.
                        composer.startReplaceGroup(1812867221);
                        for (DatePatternPitfall pitfall : (Set<DatePatternPitfall>) pitfalls) {
                                int ordinal = pitfall.ordinal();
                                int messageId;
                                // Ordinal 0 maps to the week-based-year message and ordinal 1 to
                                // the day-of-year message.
                                if (ordinal != 0) {
                                        if (ordinal != 1) {
                                                Errors.noWhenBranch();
                                                return;
                                        }
                                        messageId = R.string.insert_date_pitfall_day_of_year;
                                } else {
                                        messageId = R.string.insert_date_pitfall_week_year;
                                }
                                String message = ComposeHelpers.stringResource(messageId, composer);
                                // The tag suffix is the enum name lowercased with Locale.ROOT, so
                                // DAY_OF_YEAR gives "insert-date-pitfall-day_of_year" on any
                                // device locale.
                                String tagSuffix = pitfall.name().toLowerCase(Locale.ROOT);
                                Notices.warning(message, Modifiers.testTag(base, "insert-date-pitfall-".concat(tagSuffix)),
                                                composer, 0, 0);
                        }
                        composer.endReplaceGroup();
                        String tokensTitle = ComposeHelpers.stringResource(R.string.insert_date_tokens_title, composer);
                        // The theme local is read several times to take the label and caption
                        // typography and the muted text color.
                        CompositionLocal themeLocal = MaterialLocals.localTheme;
                        TextStyle titleStyle = ((ThemeValues) composer.consume(themeLocal)).typography.labelStyle;
                        Texts.text(tokensTitle, null, ((ThemeValues) composer.consume(themeLocal)).colors.mutedText, 0L, null,
                                        null, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 131066);
                        // The token chips sit in a flow row spaced 6 apart; TokenChipsLambda
                        // receives the same pattern and change callback as the text field.
                        FlowLayouts.flowRow(null, new SpacedArrangement(6.0F, true, new SpacingAlignment()), null, null, 0, 0,
                                        Lambdas.composable(1326362458, new TokenChipsLambda(onPatternChange, pattern, (byte) 7),
                                                        composer),
                                        composer, 1572912, 61);
                        String quoteHint = ComposeHelpers.stringResource(R.string.insert_date_tokens_quote_hint, composer);
                        TextStyle hintStyle = ((ThemeValues) composer.consume(themeLocal)).typography.captionStyle;
                        Texts.text(quoteHint, null, ((ThemeValues) composer.consume(themeLocal)).colors.mutedText, 0L, null,
                                        null, 0L, null, 0L, 0, false, 0, 0, hintStyle, composer, 0, 0, 131066);
                        // Closes the column node opened by startReusableNode above.
                        composer.endNode();
                } else {
                        composer.skipToGroupEnd();
                }
                // A non-null scope means the body read state that can invalidate it; the
                // registered restart calls this function again with the original arguments and
                // change bits.
                ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
                if (endRestartGroup != null) {
                        endRestartGroup.updateScope(new PatternEditorRestart((byte) 13, changed, pattern, sample,
                                        onPatternChange, focusRequester));
                }
        }

        /** One selectable format row with a radio button, a title, an optional example and a check mark. */
        public static final void FormatRow(boolean selected, String title, String example, boolean showCheck,
                        Function0 onClick, String tag, Composer composer, int changed) {
                // Paired with endRestartGroup below; the restart reuses the caller's original
                // change bits.
                composer.startRestartGroup(-156638750);
                int dirty = (composer.changed(selected) ? 4 : 2) | changed | (composer.changed(title) ? 32 : 16);
                // example, showCheck and tag are compared only when the caller's bits for them are
                // empty; onClick is always compared by instance.
                if ((changed & 0x180) == 0) {
                        dirty |= composer.changed(example) ? 256 : 128;
                }
                int dirty2 = ((changed & 0xc00) == 0 ? dirty | (composer.changed(showCheck) ? 2048 : 1024) : dirty)
                                | (composer.changedInstance(onClick) ? 16384 : 8192);
                int dirty3 = (0x30000 & changed) == 0 ? dirty2 | (composer.changed(tag) ? 131072 : 65536) : dirty2;
                // Same skip rule as the editor: the row is re-emitted unless the bits show no
                // change and skipping is allowed.
                if ((0x12493 & dirty3) != 74898 || !composer.getSkipping()) {
                        VerticalAlignment centerVertically = Alignments.centerVertically;
                        SpacedArrangement spacedBy = new SpacedArrangement(12.0F, true, new SpacingAlignment());
                        // The modifier chain is full width, then clipped to the theme's medium
                        // shape, then selectable with the given selected state and onClick, then 6
                        // of vertical padding, then the test tag. Because padding follows
                        // selectable, the padding lies inside the clickable area.
                        Modifier modifier = Modifiers.testTag(Modifiers.paddingAxes(Clickables.selectable(
                                        UiHelpers.clip(SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0F),
                                                        ThemeAccess.shapes(composer).medium),
                                        selected, false, new SemanticRole(3), onClick, 10), 0.0F, 6.0F, 1), tag);
                        // The row places children 12 apart and centers them vertically.
                        RowMeasurePolicy rowMeasurePolicy = RowLayout.measurePolicy(spacedBy, centerVertically, composer, 54);
                        int compositeKeyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                        Modifier rowModifier = UiFactories.materialize(composer, modifier);
                        // Emits the row node the same way as the editor column: create on first
                        // insertion, reuse afterwards, then set its properties.
                        composer.startReusableNode();
                        boolean inserting = composer.getInserting();
                        Function0 factory = ComposeUiNode.Companion.getConstructor();
                        if (inserting) {
                                composer.createNode(factory);
                        } else {
                                composer.useNode();
                        }
                        Function2 setMeasurePolicy = NodeSetters.setMeasurePolicy;
                        UiSupport.set(setMeasurePolicy, composer, rowMeasurePolicy);
                        Function2 setLocals = NodeSetters.setLocals;
                        UiSupport.set(setLocals, composer, localMap);
                        Integer keyHashValue = compositeKeyHash;
                        Function2 setKeyHash = NodeSetters.setKeyHash;
                        UiSupport.set(setKeyHash, composer, keyHashValue);
                        Function2 setModifier = NodeSetters.setModifier;
                        UiSupport.set(setModifier, composer, rowModifier);
                        // The radio shows the selected flag passed to the row.
                        Radios.radioButton(selected, null, false, null, composer, dirty3 & 0xe | 0x30, 60);
                        // The text column gets weight 1.0 within the row.
                        WeightModifier weight = new WeightModifier(1.0F, true);
                        ColumnMeasurePolicy columnPolicy = ColumnLayout.measurePolicy(
                                        new SpacedArrangement(1.0F, true, new SpacingAlignment()), Alignments.start, composer, 6);
                        int columnKeyHash = composer.getCompoundKeyHash();
                        CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                        Modifier columnModifier = UiFactories.materialize(composer, weight);
                        // Opens the nested column node inside the row; the first endNode below
                        // closes it and the second closes the row.
                        composer.startReusableNode();
                        if (composer.getInserting()) {
                                composer.createNode(factory);
                        } else {
                                composer.useNode();
                        }
                        UiSupport.set(setMeasurePolicy, composer, columnPolicy);
                        UiSupport.set(setLocals, composer, columnLocals);
                        KeyHashUpdater.setCompositeKeyHash(columnKeyHash, composer, setKeyHash, composer);
                        UiSupport.set(setModifier, composer, columnModifier);
                        Texts.text(title, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                                        ThemeAccess.typography(composer).bodyStyle, composer, dirty3 >> 3 & 0xe, 0, 131070);
                        // The two branches use different group keys, so switching example between
                        // null and a value replaces the group's content instead of reusing
                        // mismatched slots.
                        if (example == null) {
                                composer.startReplaceGroup(794614888);
                                composer.endReplaceGroup();
                        } else {
                                composer.startReplaceGroup(794614889);
                                TextStyle exampleStyle = ThemeAccess.typography(composer).captionStyle;
                                // The example is drawn in monospace caption style with the muted
                                // color.
                                Texts.text(example, null, ThemeAccess.colors(composer).mutedText, 0L, null,
                                                FontFamilies.monospace, 0L, null, 0L, 0, false, 0, 0, exampleStyle, composer, 0, 0,
                                                130938);
                                composer.endReplaceGroup();
                        }
                        composer.endNode();
                        // With showCheck, a circular highlight surface holding the check icon
                        // follows the text column; otherwise an empty group keeps the slot
                        // structure stable.
                        if (showCheck) {
                                composer.startReplaceGroup(996298061);
                                Surfaces.surface(null, Shapes.circle, ThemeAccess.colors(composer).highlight,
                                                ThemeAccess.colors(composer).mutedText, 0.0F, 0.0F, null, ComposeParts.checkIcon,
                                                composer, 12582912, 113);
                                composer.endReplaceGroup();
                        } else {
                                composer.startReplaceGroup(996781444);
                                composer.endReplaceGroup();
                        }
                        // Closes the row node.
                        composer.endNode();
                } else {
                        composer.skipToGroupEnd();
                }
                ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
                if (endRestartGroup != null) {
                        endRestartGroup.updateScope(new FormatRowRestart(selected, title, example, showCheck, onClick, tag,
                                        changed));
                }
        }

        /** The formats dialog; keeps per-kind pattern fields and whether each kind uses a custom pattern. */
        public static final void formatsSheet(InsertDateFormats formats, Function1 onSelect, Function0 onDismiss,
                        Composer composer, int changed) {
                composer.startRestartGroup(1019151030);
                int dirty = changed | (composer.changedInstance(formats) ? 4 : 2)
                                | (composer.changedInstance(onSelect) ? 32 : 16)
                                | (composer.changedInstance(onDismiss) ? 256 : 128);
                // The dialog is rebuilt unless formats, onSelect and onDismiss are unchanged by
                // instance and the composer can skip.
                if ((dirty & 0x93) != 146 || !composer.getSkipping()) {
                        // The ticking time feeds both sample formatting and applyCustomPattern
                        // through InsertDateComposable.
                        ZonedDateTime now = tickingNow(composer);
                        // Uses the first locale of the current configuration; reading it through
                        // the composition local recomposes the dialog when the configuration
                        // changes.
                        Locale locale = ((Configuration) composer.consume(AndroidLocals.localConfiguration)).getLocales().get(0);
                        // With no inputs, rememberSaveable never resets the selected kind because
                        // of an input change. The initializer is remembered so the same function
                        // object is passed on each composition.
                        Object[] inputs = new Object[0];
                        Object initialKind = composer.rememberedValue();
                        Object empty = ComposerEmpty.EMPTY;
                        if (initialKind == empty) {
                                initialKind = new InitialValues((byte) 25);
                                composer.updateRememberedValue(initialKind);
                        }
                        MutableState selectedKind = (MutableState) Saveables.rememberSaveable(inputs, (Function0) initialKind,
                                        composer, 48);
                        // The field map is built only when the slot is empty, so it is seeded from
                        // formats once; a later formats instance does not reseed it.
                        Object cachedFields = composer.rememberedValue();
                        if (cachedFields == empty) {
                                // A SnapshotStateMap, so puts from applyCustomPattern recompose
                                // every reader of the map.
                                SnapshotStateMap fields = new SnapshotStateMap();
                                cachedFields = fields;
                                List entries = InsertDateKind.getEntries();
                                EntriesIterator iterator = new EntriesIterator(entries, (byte) 0);
                                while (iterator.hasNext()) {
                                        InsertDateKind kind = (InsertDateKind) iterator.next();
                                        // Each kind starts with its current format as the field
                                        // text.
                                        fields.put(kind, UiHelpers.textFieldValue(formats.formatFor(kind)));
                                }
                                composer.updateRememberedValue(cachedFields);
                        }
                        SnapshotStateMap formatsByKind = (SnapshotStateMap) cachedFields;
                        Object cachedEnabled = composer.rememberedValue();
                        if (cachedEnabled == empty) {
                                SnapshotStateMap enabled = new SnapshotStateMap();
                                cachedEnabled = enabled;
                                List entries = InsertDateKind.getEntries();
                                EntriesIterator iterator = new EntriesIterator(entries, (byte) 0);
                                while (iterator.hasNext()) {
                                        InsertDateKind kind = (InsertDateKind) iterator.next();
                                        // A kind counts as custom when its format is none of its presets.
                                        enabled.put(kind, !kind.getPresetFormats().contains(formats.formatFor(kind)));
                                }
                                composer.updateRememberedValue(cachedEnabled);
                        }
                        SnapshotStateMap enabledByKind = (SnapshotStateMap) cachedEnabled;
                        // The sample passed on comes from formats, not from the edited field text.
                        String kindSample = formats.formatFor((InsertDateKind) selectedKind.getValue());
                        // Comparing with Boolean.TRUE treats a missing entry as not custom.
                        boolean kindEnabled = Equality.areEqual(enabledByKind.get((InsertDateKind) selectedKind.getValue()),
                                        Boolean.TRUE);
                        TextFieldValue kindSampleValue = (TextFieldValue) UiHelpers
                                        .X((InsertDateKind) selectedKind.getValue(), formatsByKind);
                        // One FocusRequester instance is kept across recompositions so the
                        // editor's field and whatever requests focus share it.
                        Object cachedFocus = composer.rememberedValue();
                        if (cachedFocus == empty) {
                                cachedFocus = new FocusRequester();
                                composer.updateRememberedValue(cachedFocus);
                        }
                        FocusRequester focusRequester = (FocusRequester) cachedFocus;
                        // The flag starts false and uses plain remember, so unlike the selected
                        // kind it is not restored through saved state.
                        Object cachedFlag = composer.rememberedValue();
                        if (cachedFlag == empty) {
                                cachedFlag = ComposeHelpers.mutableStateOf(Boolean.FALSE);
                                composer.updateRememberedValue(cachedFlag);
                        }
                        MutableState customPattern = (MutableState) cachedFlag;
                        Modifier modifier = Modifiers.testTag(EmptyModifier.INSTANCE, "insert-date-formats-dialog");
                        // The dialog gets onDismiss, the tagged modifier, the dialog icon and
                        // title, and three composable lambdas built from the state above.
                        // SheetLambda receives onSelect and both maps, and InsertDateComposable
                        // receives every value, including the selected kind, the time, the locale
                        // and the focus requester.
                        ComposeParts.alertDialog(onDismiss,
                                        Lambdas.composable(-1756771986, new CloseButtonLambda(onDismiss, (byte) 7), composer),
                                        modifier,
                                        Lambdas.composable(1997765804,
                                                        new SheetLambda(onSelect, enabledByKind, formatsByKind, (byte) 12), composer),
                                        ComposeParts.dialogIcon, ComposeParts.dialogTitle,
                                        Lambdas.composable(-960362103,
                                                        new InsertDateComposable(kindEnabled, formats, now, locale, kindSample,
                                                                        selectedKind, onSelect, kindSampleValue, enabledByKind,
                                                                        customPattern, formatsByKind, focusRequester),
                                                        composer),
                                        null, 0L, 0L, 0L, 0L, null, composer, dirty >> 6 & 0xe | 0x1b6db0, 16256);
                } else {
                        composer.skipToGroupEnd();
                }
                ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
                if (endRestartGroup != null) {
                        // The restart calls the sheet again with formats, onSelect, onDismiss and
                        // the original change bits.
                        endRestartGroup.updateScope(new SheetLambda(formats, onSelect, onDismiss, changed, (byte) 13));
                }
        }

        /** Stores an edited pattern and reports it only when it formats the current time. */
        public static final void applyCustomPattern(SnapshotStateMap formatsByKind, ZonedDateTime now, Locale locale,
                        Function1 onSelect, InsertDateFormats formats, MutableState selectedKind, TextFieldValue value) {
                // The field is stored first and unconditionally, so the typed text stays visible
                // even when it does not yet form a valid pattern.
                formatsByKind.put((InsertDateKind) selectedKind.getValue(), value);
                String pattern = value.getText();
                // Reports the change only when formatSample returns a value for this pattern at
                // the current time and locale; on null, formats stay as they were and onSelect is
                // not called.
                if (UiHelpers.formatSample(pattern, now, locale) != null) {
                        onSelect.invoke(formats.withFormat((InsertDateKind) selectedKind.getValue(),
                                        value.getText()));
                }
        }

        /** Top-bar action that opens the formats dialog, with a summary of the current examples. */
        public static final void topBarAction(InsertDateFormats formats, Function0 onOpen, Composer composer,
                        int changed) {
                composer.startRestartGroup(121208874);
                int dirty = (composer.changedInstance(formats) ? 4 : 2) | changed
                                | (composer.changedInstance(onOpen) ? 32 : 16);
                // Skipped only when formats and onOpen are unchanged and the composer allows
                // skipping.
                if ((dirty & 0x13) != 18 || !composer.getSkipping()) {
                        ZonedDateTime now = tickingNow(composer);
                        Locale locale = ((Configuration) composer.consume(AndroidLocals.localConfiguration)).getLocales().get(0);
                        ImageVector icon = UiFactories.formatsIcon();
                        String label = ComposeHelpers.stringResource(R.string.insert_date_formats, composer);
                        List entries = InsertDateKind.getEntries();
                        // The summary function is rebuilt when the formats instance, the time
                        // instance or the locale changes; since tickingNow yields new time
                        // objects, the summary follows the clock.
                        boolean inputsChanged = composer.changedInstance(formats) | composer.changedInstance(now)
                                        | composer.changed(locale);
                        Object summary = composer.rememberedValue();
                        if (inputsChanged || summary == ComposerEmpty.EMPTY) {
                                summary = new FormatSummaryLambda(formats, now, locale, (byte) 16);
                                composer.updateRememberedValue(summary);
                        }
                        // Joins one summary per kind in entry order with "  ·  " between them, so
                        // two kinds give "A  ·  B". The action is tagged
                        // "open-insert-date-formats" and calls onOpen.
                        UiSupport.toolbarAction(icon, label, onOpen, "open-insert-date-formats", false,
                                        UiHelpers.joinToString(entries, "  \u00b7  ", null, null, (Function1) summary, 30),
                                        composer, dirty << 3 & 0x380 | 0xc00, 16);
                } else {
                        composer.skipToGroupEnd();
                }
                ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
                if (endRestartGroup != null) {
                        endRestartGroup.updateScope(new ActionRestart((byte) 20, changed, formats, onOpen));
                }
        }

        /** Rounded full-width label for a format kind. */
        public static final void InsertDateKindLabel(InsertDateKind kind, String label, String hint, Composer composer,
                        int changed) {
                composer.startRestartGroup(-137689535);
                // The kind is compared by its ordinal, an int, rather than by object.
                int dirty = changed | (composer.changed(kind.ordinal()) ? 4 : 2) | (composer.changed(label) ? 32 : 16)
                                | (composer.changed(hint) ? 256 : 128);
                if ((dirty & 0x93) != 146 || !composer.getSkipping()) {
                        // A full-width surface with corners rounded by 16, using the theme's pill
                        // container and content colors; KindLabelLambda receives kind, label and
                        // hint for the inner content.
                        RoundedShape pillShape = Shapes.rounded(16.0F);
                        CompositionLocal themeLocal = MaterialLocals.localTheme;
                        long pillContainer = ((ThemeValues) composer.consume(themeLocal)).colors.pillContainer;
                        long pillContent = ((ThemeValues) composer.consume(themeLocal)).colors.pillContent;
                        Surfaces.surface(SizeModifiers.fillMaxWidth(EmptyModifier.INSTANCE, 1.0F), pillShape, pillContainer,
                                        pillContent, 0.0F, 0.0F, null,
                                        Lambdas.composable(-2144653626, new KindLabelLambda(kind, label, hint), composer),
                                        composer, 12582918, 112);
                } else {
                        composer.skipToGroupEnd();
                }
                ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
                if (endRestartGroup != null) {
                        // The restart rebuilds the label with the same kind, label, hint and
                        // change bits.
                        endRestartGroup.updateScope(new KindLabelLambda(kind, label, hint, changed));
                }
        }

        /** The current time, refreshed while the composition is active. */
        public static final ZonedDateTime tickingNow(Composer composer) {
                // ZonedDateTime.now() runs on every call but is passed only as the initial value
                // of the produced state.
                ZonedDateTime initial = ZonedDateTime.now();
                Object producer = composer.rememberedValue();
                // The producer is remembered once so the same instance is reused on every
                // recomposition.
                if (producer == ComposerEmpty.EMPTY) {
                        producer = new InsertDateFormatsUiKt$rememberTickingNow$now$2$1(2, null);
                        composer.updateRememberedValue(producer);
                }
                ZonedDateTime value = (ZonedDateTime) UiHelpers.produceState(initial, producer, composer)
                                .getValue();
                return value;
        }
}
