/*
 * Packs many two-argument functions into one class, with the kind byte choosing the body. Some
 * kinds are save functions that turn a text-style value into a list of saved slots or unwrap a
 * single value, passing the scope to nested savers; kind 11 reads and optionally swaps a
 * selection; kinds 14 to 28 act as merge policies for semantics properties, keeping the parent,
 * concatenating lists or throwing for properties that must not merge. Any kind without its own
 * case returns null when both arguments are null and calls ErrorUtils.fail otherwise.
 */
package unnamed;

import androidx.compose.ui.text.style.ResolvedTextDirection;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;

public final class SemanticsMergers implements ComposableFunction2 {
   /**
    * Fixed at construction; selects the case in invoke.
    */
   public final byte kind;

   public SemanticsMergers(byte kind) {
      this.kind = kind;
   }

   /**
    * Arguments are untyped: for save kinds the first is the save scope and the second the value,
    * for merge kinds they are the parent and child values.
    */
   @Override
   public final Object invoke(Object first, Object second) {
      byte kind = this.kind;
      Object result = null;
      switch(kind) {
      // Unwraps the annotation's value; the scope is not needed.
      case 0: {
         SaveScope scope = (SaveScope)first;
         return ((AnnotationValue)second).value;
      }
      case 1: {
         // Paragraph style as nine slots in a fixed order: align, direction, line height, indent,
         // platform style, line-height style, line break, hyphens, text motion. Int and long
         // fields are wrapped in value objects so their savers can handle them.
         Object[] values = new Object[9];
         SaveScope scope = (SaveScope)first;
         ParagraphSpec paragraph = (ParagraphSpec)second;
         int textAlign = paragraph.textAlign;
         values[0] = Savers.save(new TextAlignValue(textAlign), Savers.TEXT_ALIGN, scope);
         int textDirection = paragraph.textDirection;
         values[1] = Savers.save(new TextDirectionValue(textDirection), Savers.TEXT_DIRECTION, scope);
         long lineHeight = paragraph.lineHeight;
         values[2] = Savers.save(new TextUnitValue(lineHeight), Savers.TEXT_UNIT, scope);
         TextIndentSpec textIndent = paragraph.textIndent;
         TextIndentSpec noIndent = TextIndentSpec.NONE;
         values[3] = Savers.save(textIndent, Savers.TEXT_INDENT, scope);
         values[4] = Savers.save(paragraph.platformStyle, ModifierUtils.PLATFORM_STYLE_SAVER, scope);
         LineHeightSpec lineHeightStyle = paragraph.lineHeightStyle;
         LineHeightSpec defaultLineHeight = LineHeightSpec.DEFAULT;
         values[5] = Savers.save(lineHeightStyle, Savers.LINE_HEIGHT_STYLE, scope);
         int lineBreak = paragraph.lineBreak;
         values[6] = Savers.save(new LineBreakValue(lineBreak), ModifierUtils.LINE_BREAK_SAVER, scope);
         int hyphens = paragraph.hyphens;
         values[7] = Savers.save(new HyphensValue(hyphens), Savers.HYPHENS, scope);
         values[8] = Savers.save(paragraph.textMotion, ModifierUtils.TEXT_MOTION_SAVER, scope);
         return ObjectEquality.listOfArray(values);
      }
      case 2: {
         SaveScope scope = (SaveScope)first;
         return ((VerbatimValue)second).value;
      }
      case 3: {
         // Span style as fourteen slots in a fixed order; slots 5 and 6 are stored without a
         // saver, the feature-settings string going in raw.
         Object[] values = new Object[14];
         SaveScope scope = (SaveScope)first;
         SpanSpec span = (SpanSpec)second;
         // Foreground colour is read through color() and wrapped so the colour saver can store it;
         // the background in slot 11 goes through the same saver.
         long color = span.foreground.color();
         ColorValue colorValue = new ColorValue(color);
         SaverSpec colorSaver = Savers.COLOR;
         Object savedColor = Savers.save(colorValue, colorSaver, scope);
         long fontSize = span.fontSize;
         TextUnitValue fontSizeValue = new TextUnitValue(fontSize);
         SaverSpec textUnitSaver = Savers.TEXT_UNIT;
         Object savedFontSize = Savers.save(fontSizeValue, textUnitSaver, scope);
         FontWeightValue fontWeight = span.fontWeight;
         FontWeightValue normalWeight = FontWeightValue.NORMAL;
         Object savedFontWeight = Savers.save(fontWeight, Savers.FONT_WEIGHT, scope);
         Object savedFontStyle = Savers.save(span.fontStyle, Savers.FONT_STYLE, scope);
         Object savedFontSynthesis = Savers.save(span.fontSynthesis, Savers.FONT_SYNTHESIS, scope);
         // The font family is not saved; -1 marks its slot.
         Integer noFontFamily = -1;
         String featureSettings = span.fontFeatureSettings;
         long letterSpacing = span.letterSpacing;
         Object savedLetterSpacing = Savers.save(new TextUnitValue(letterSpacing), textUnitSaver, scope);
         Object savedBaselineShift = Savers.save(span.baselineShift, Savers.BASELINE_SHIFT, scope);
         Object savedTransform = Savers.save(span.geometricTransform, Savers.GEOMETRIC_TRANSFORM, scope);
         LocaleSpec localeList = span.localeList;
         LocaleSpec currentLocales = LocaleSpec.CURRENT;
         Object savedLocales = Savers.save(localeList, Savers.LOCALE_LIST, scope);
         long background = span.background;
         Object savedBackground = Savers.save(new ColorValue(background), colorSaver, scope);
         Object savedDecoration = Savers.save(span.decoration, Savers.TEXT_DECORATION, scope);
         ShadowSpec shadow = span.shadow;
         ShadowSpec noShadow = ShadowSpec.NONE;
         Object savedShadow = Savers.save(shadow, Savers.SHADOW, scope);
         values[0] = savedColor;
         values[1] = savedFontSize;
         values[2] = savedFontWeight;
         values[3] = savedFontStyle;
         values[4] = savedFontSynthesis;
         values[5] = noFontFamily;
         values[6] = featureSettings;
         values[7] = savedLetterSpacing;
         values[8] = savedBaselineShift;
         values[9] = savedTransform;
         values[10] = savedLocales;
         values[11] = savedBackground;
         values[12] = savedDecoration;
         values[13] = savedShadow;
         return ObjectEquality.listOfArray(values);
      }
      case 4: {
         // Link styles: base, focused, hovered and pressed, in that order, each through the
         // span-style saver.
         Object[] values = new Object[4];
         SaveScope scope = (SaveScope)first;
         LinkStyleSet styles = (LinkStyleSet)second;
         SpanSpec style = styles.style;
         DataSource spanSaver = Savers.SPAN_STYLE;
         values[0] = Savers.save(style, spanSaver, scope);
         values[1] = Savers.save(styles.focusedStyle, spanSaver, scope);
         values[2] = Savers.save(styles.hoveredStyle, spanSaver, scope);
         values[3] = Savers.save(styles.pressedStyle, spanSaver, scope);
         return ObjectEquality.listOfArray(values);
      }
      case 5: {
         // Tagged value: the value itself is stored raw, and the int tag is wrapped in a KindValue
         // and saved with KIND_SAVER.
         Object[] values = new Object[2];
         SaveScope scope = (SaveScope)first;
         TaggedValue tagged = (TaggedValue)second;
         values[0] = tagged.value;
         DataSource defaultSaver = Savers.DEFAULT;
         int tag = tagged.tag;
         values[1] = Savers.save(new KindValue(tag), ModifierUtils.KIND_SAVER, scope);
         return ObjectEquality.listOfArray(values);
      }
      case 6: {
         SaveScope scope = (SaveScope)first;
         // Kinds 6, 7 and 9 just return the value held by their wrapper.
         return ((KindValue)second).value;
      }
      case 7: {
         SaveScope scope = (SaveScope)first;
         return ((LineBreakValue)second).value;
      }
      case 8: {
         // Aligned item: the alignment goes through its saver, the mode is stored raw.
         Object[] values = new Object[2];
         SaveScope scope = (SaveScope)first;
         AlignedItem aligned = (AlignedItem)second;
         int alignment = aligned.alignment;
         values[0] = Savers.save(new AlignmentValue(alignment), ModifierUtils.ALIGNMENT_SAVER, scope);
         values[1] = aligned.mode;
         return ObjectEquality.listOfArray(values);
      }
      case 9: {
         SaveScope scope = (SaveScope)first;
         return ((AlignmentValue)second).value;
      }
      case 10: {
         SaveScope scope = (SaveScope)first;
         // Reads the current value from the referenced holder.
         return ((StateRef)second).holder.read();
      }
      case 11: {
         // Returns null when the owner has no selection. With swap true, a new range is built with
         // start and end exchanged and true as its third argument; e.g. start A, end B becomes
         // start B, end A.
         SelectionOwner owner = (SelectionOwner)first;
         boolean swap = (Boolean)second;
         SelectionRange selection = owner.currentSelection();
         if(selection != null) {
            if(swap) {
               result = new SelectionRange(selection.end, selection.start, true);
            } else {
               result = selection;
            }
         }

         return result;
      }
      case 12: {
         SaveScope scope = (SaveScope)first;
         // Saves the atomic reference's current value.
         return ((AtomicHolder)second).reference.get();
      }
      // Selection state as an eight-element list: the saved selectables, then start offset, start
      // id, start direction name, end offset, end id, end direction name and the handles-crossed
      // flag. Each entry calls selection() anew and is null when the selection or anchor is
      // absent.
      case 13: {
         SaveScope scope = (SaveScope)first;
         SelectionStateHolder holder = (SelectionStateHolder)second;
         List items = (List)holder.items.getValue();
         // Sized to the item count; each selectable is saved through Selectable.SAVER's save
         // function with the same scope.
         ArrayList saved = new ArrayList<>(items.size());
         int size = items.size();
         for(int index = 0; index < size; index++) {
            Selectable selectable = (Selectable)items.get(index);
            saved.add(((ComposableFunction2)Selectable.SAVER.saveFunction).invoke(scope, selectable));
         }

         SelectionRange startSelection = holder.selection();
         SelectionAnchor startAnchor;
         Integer startOffset;
         if(startSelection != null && (startAnchor = startSelection.start) != null) {
            startOffset = startAnchor.offset;
         } else {
            startOffset = null;
         }

         SelectionRange startIdSelection = holder.selection();
         SelectionAnchor startIdAnchor;
         Long startId;
         if(startIdSelection != null && (startIdAnchor = startIdSelection.start) != null) {
            startId = startIdAnchor.selectableId;
         } else {
            startId = null;
         }

         SelectionRange startDirectionSelection = holder.selection();
         SelectionAnchor startDirectionAnchor;
         ResolvedTextDirection startDirection;
         String startDirectionName;
         if(startDirectionSelection != null && (startDirectionAnchor = startDirectionSelection.start) != null && (startDirection = startDirectionAnchor.direction) != null) {
            // Direction is stored by enum name rather than as the enum object.
            startDirectionName = startDirection.name();
         } else {
            startDirectionName = null;
         }

         SelectionRange endSelection = holder.selection();
         SelectionAnchor endAnchor;
         Integer endOffset;
         if(endSelection != null && (endAnchor = endSelection.end) != null) {
            endOffset = endAnchor.offset;
         } else {
            endOffset = null;
         }

         SelectionRange endIdSelection = holder.selection();
         SelectionAnchor endIdAnchor;
         Long endId;
         if(endIdSelection != null && (endIdAnchor = endIdSelection.end) != null) {
            endId = endIdAnchor.selectableId;
         } else {
            endId = null;
         }

         SelectionRange endDirectionSelection = holder.selection();
         SelectionAnchor endDirectionAnchor;
         ResolvedTextDirection endDirection;
         String endDirectionName;
         if(endDirectionSelection != null && (endDirectionAnchor = endDirectionSelection.end) != null && (endDirection = endDirectionAnchor.direction) != null) {
            endDirectionName = endDirection.name();
         } else {
            endDirectionName = null;
         }

         SelectionRange crossedSelection = holder.selection();
         // result is still null on this path, so a missing selection puts null in the last slot.
         return ObjectEquality.listOfValues(saved, startOffset, startId, startDirectionName, endOffset, endId, endDirectionName, crossedSelection != null ? Boolean.valueOf(crossedSelection.handlesCrossed) : result);
      }
      case 14: {
         List list = (List)first;
         List other = (List)second;
         // A null first list is replaced by the empty list before both lists are handed to
         // kotlin.collections.a.u0.
         return kotlin.collections.a.u0(list == null ? EmptyList.INSTANCE : list, other);
      }
      case 15: {
         List list = (List)first;
         List other = (List)second;
         // With no parent list the child list itself is returned; otherwise a new list holds the
         // parent items followed by the child items, e.g. [a] and [b] give [a, b].
         if(list != null) {
            ArrayList merged = new ArrayList<>(list);
            merged.addAll(other);
            other = merged;
         }

         return other;
      }
      case 16: {
         // Keeps the first value; getClass on the second throws NullPointerException when it is
         // null, so a child value is required.
         Float value = (Float)first;
         ((Float)second).getClass();
         return value;
      }
      case 17: {
         // IsPopup, IsDialog and PaneTitle (kinds 17, 18 and 24) refuse to merge and always throw.
         UnitValue parent = (UnitValue)first;
         UnitValue child = (UnitValue)second;
         throw new IllegalStateException("merge function called on unmergeable property IsPopup. A popup should not be a child of a clickable/focusable node.");
      }
      case 18: {
         UnitValue parent = (UnitValue)first;
         UnitValue child = (UnitValue)second;
         throw new IllegalStateException("merge function called on unmergeable property IsDialog. A dialog should not be a child of a clickable/focusable node.");
      }
      case 19: {
         // Kinds 19 to 27, apart from 22 and 24, keep the parent value and ignore the child.
         RoleValue parent = (RoleValue)first;
         RoleValue child = (RoleValue)second;
         return parent;
      }
      case 20: {
         String parent = (String)first;
         String child = (String)second;
         return parent;
      }
      case 21: {
         UnitValue parent = (UnitValue)first;
         UnitValue child = (UnitValue)second;
         return parent;
      }
      // Same list concatenation as kind 15.
      case 22: {
         List list = (List)first;
         List other = (List)second;
         if(list != null) {
            ArrayList merged = new ArrayList<>(list);
            merged.addAll(other);
            other = merged;
         }

         return other;
      }
      case 23: {
         ToggleValue parent = (ToggleValue)first;
         ToggleValue child = (ToggleValue)second;
         return parent;
      }
      case 24: {
         String parent = (String)first;
         String child = (String)second;
         throw new IllegalStateException("merge function called on unmergeable property PaneTitle.");
      }
      case 25: {
         CollectionValue parent = (CollectionValue)first;
         CollectionValue child = (CollectionValue)second;
         return parent;
      }
      case 26: {
         AnnotatedValue parent = (AnnotatedValue)first;
         AnnotatedValue child = (AnnotatedValue)second;
         return parent;
      }
      case 27: {
         ActionValue parent = (ActionValue)first;
         ActionValue child = (ActionValue)second;
         return parent;
      }
      case 28: {
         // Same as kind 16, for Boolean values.
         Boolean value = (Boolean)first;
         ((Boolean)second).getClass();
         return value;
      }
      default:
         // Both arguments null is the only input that returns without failing.
         if(first != null || second != null) {
            ErrorUtils.fail();
         }

         return null;
      }
   }
}
