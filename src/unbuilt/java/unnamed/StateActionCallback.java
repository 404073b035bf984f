/*
 * Performs one of three edits on an EditorState, chosen by the type byte fixed at construction.
 * Type 0 appends a restyled copy of the current layout to a list. Type 1 installs new text in the
 * edit session, creating the session and its delegate on first use. Any other type sets the
 * session's enabled flag. Type 1 always refreshes the owner through SearchIcons, Refresher and
 * IconsSetC, and the last branch does so only when a session exists.
 */
package unnamed;

import java.util.List;

import kotlin.collections.EmptyList;

public final class StateActionCallback implements Callback {
   public final EditorState owner;

   public final byte type;

   public StateActionCallback(EditorState owner, byte type) {
      this.owner = owner;
      this.type = type;
   }

   @Override
   public final Object invoke(Object value) {
      EditorState owner = this.owner;
      boolean result;
      switch(this.type) {

      case 0: {
         List results = (List)value;
         TextLayoutResult layout = owner.state().layout;

         TextLayoutResult restyledLayout;
         if (layout != null) {
            TextInput input = layout.input;
            // Only the text style changes, derived from owner.style; the other input fields, the
            // multi-paragraph and the selection are carried over from the current layout.
            TextInput restyledInput = new TextInput(
                    input.text, ArrowUpIcons.rtl$default(owner.style, TextDecoration.create(0.0F, 0.0F, 0.0F, 0.0F, ColorsDefault.unspecified), 0L, null, null, 0L, 0, 0L, 16777214), input.spanStyles, input.placeholders, input.paragraphStyles, input.annotations, input.density, input.fontFamilyResolver, input.layoutDirection, input.maxLines, input.overflow);
            long selection = layout.selection;
            restyledLayout = new TextLayoutResult(restyledInput, layout.multiParagraph, selection);
            results.add(restyledLayout);
         } else {
            restyledLayout = null;
         }

         // Returns false, and adds nothing, when there is no layout yet.
         result = restyledLayout != null;
         break;
      }
      case 1: {
         EditorText text = (EditorText)value;
         EditSession session = owner.session;
         EmptyList placeholders = EmptyList.INSTANCE;
         if (session != null) {
            // Equal text skips the session and delegate update, but the owner is still refreshed
            // below.
            if (!Equality.areEqual(text, session.text)) {
               session.text = text;
               EditorDelegate delegate = session.delegate;
               if (delegate != null) {
                  delegate.update(text, owner.style, owner.fontResolver, owner.overflow, owner.softWrap, owner.maxLines, owner.minLines, owner.autoSize, placeholders);
               }
            }
         } else {
            EditSession newSession = new EditSession(owner.originalText, text);
            EditorDelegate delegate = new EditorDelegate(text, owner.style, owner.fontResolver, owner.overflow, owner.softWrap, owner.maxLines, owner.minLines, owner.autoSize, placeholders);
            // The new delegate takes the current state's settings before it is attached to the
            // session.
            delegate.applySettings(owner.state().settings);
            newSession.delegate = delegate;
            owner.session = newSession;
         }

         SearchIcons.update(owner);
         Refresher.refresh(owner);
         IconsSetC.sync(owner);
         return Boolean.TRUE;
      }
      default: {
         boolean enabled = (Boolean)value;
         EditSession session = owner.session;
         if (session != null) {
            Callback listener = owner.sessionListener;
            if (listener != null) {
               listener.invoke(session);
            }

            // owner.session is read again after the listener runs, so the flag goes to whatever
            // session is current at that point, or to none if the session was cleared.
            EditSession current = owner.session;
            if (current != null) {
               current.enabled = enabled;
            }

            SearchIcons.update(owner);
            Refresher.refresh(owner);
            IconsSetC.sync(owner);
            result = true;
         } else {
            result = false;
         }
         break;
      }
      }

      return result;
   }

}
