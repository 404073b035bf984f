/*
 * Supplies the content for many small composable slots from a single class and picks the body by a
 * byte fixed at construction. The method c casts its three arguments to a scope, a composer and an
 * int of change flags. Each case written here wraps its work in the same composer.Q test and
 * otherwise calls composer.T(). Most kinds differ only in the string resource they pass through
 * yy1.X into n33.b. A few make extra calls, build a nested node, or forward to ShrinkPanelLabels,
 * and every case written here returns fa3.a.
 */
package unnamed;

import org.zalsarel.mobile.MainActivityKt;
import org.zalsarel.mobile.R;

/**
 * Composable content lambdas (button labels, icons, progress indicators and messages),
 * selected by {@link #kind}.
 */
public final class ComposeDialogActions implements wq0 {
   /**
    * Never reassigned after construction, so an instance always takes the same branch. Values
    * outside 0 to 28, negative bytes included, fall to the default branch.
    */
   public final byte kind;

   public ComposeDialogActions(byte kind) {
      this.kind = kind;
   }

   /**
    * The scope type depends on kind: ic for kinds 10, 14 and 16, k81 for kind 26, and oh2
    * otherwise. A scope of another type throws ClassCastException at the cast, and a null scope
    * throws NullPointerException at scope.getClass().
    */
   @Override
   public final Object c(Object scopeArg, Object composerArg, Object changedArg) {
      byte kind = this.kind;
      // Read once before the switch for all branches to share. Kinds 10, 12 and 21 read the same
      // jn1.c again into their own locals.
      jn1 modifier = jn1.c;
      fa3 unit = fa3.a;
      switch (kind) {
         case 0: {
            oh2 scope = (oh2)scopeArg;
            lr0 composer = (lr0)composerArg;
            int changed = (Integer)changedArg;
            scope.getClass();
            // The second argument is false only when bit 16 is set and bit 1 is clear. So changed
            // 16 gives false, while 0, 1 and 17 give true; bit 1 alone is passed as the first
            // argument.
            if (composer.Q(changed & 1, (changed & 17) != 16)) {
               // Kind 0 passes R.string.action_close. Kinds 19, 27 and 28 repeat this body
               // exactly, so editing one of them leaves the others as they are.
               n33.b(
                  yy1.X(R.string.action_close, composer),
                  null,
                  0L,
                  0L,
                  null,
                  null,
                  0L,
                  null,
                  0L,
                  0,
                  false,
                  0,
                  0,
                  null,
                  composer,
                  0,
                  0,
                  262142
               );
            } else {
               // The else path makes only this call and still returns unit, so callers get the
               // same result either way.
               composer.T();
            }

            return unit;
         }
         case 1: {
            oh2 scope = (oh2)scopeArg;
            lr0 composer = (lr0)composerArg;
            int changed = (Integer)changedArg;
            scope.getClass();
            if (composer.Q(changed & 1, (changed & 17) != 16)) {
               // Kinds 1, 3, 8, 9 and 22 all pass R.string.action_cancel with identical arguments.
               n33.b(
                  yy1.X(R.string.action_cancel, composer),
                  null,
                  0L,
                  0L,
                  null,
                  null,
                  0L,
                  null,
                  0L,
                  0,
                  false,
                  0,
                  0,
                  null,
                  composer,
                  0,
                  0,
                  262142
               );
            } else {
               composer.T();
            }

            return unit;
         }
         case 2: {
            oh2 scope = (oh2)scopeArg;
            lr0 composer = (lr0)composerArg;
            int changed = (Integer)changedArg;
            scope.getClass();
            if (composer.Q(changed & 1, (changed & 17) != 16)) {
               // Kind 2 uses the platform's android.R.string.ok instead of an app resource, so its
               // text comes from the system's resources.
               n33.b(
                  yy1.X(android.R.string.ok, composer),
                  null,
                  0L,
                  0L,
                  null,
                  null,
                  0L,
                  null,
                  0L,
                  0,
                  false,
                  0,
                  0,
                  null,
                  composer,
                  0,
                  0,
                  262142
               );
            } else {
               composer.T();
            }

            return unit;
         }
         case 3: {
            oh2 scope = (oh2)scopeArg;
            lr0 composer = (lr0)composerArg;
            int changed = (Integer)changedArg;
            scope.getClass();
            if (composer.Q(changed & 1, (changed & 17) != 16)) {
               n33.b(
                  yy1.X(R.string.action_cancel, composer),
                  null,
                  0L,
                  0L,
                  null,
                  null,
                  0L,
                  null,
                  0L,
                  0,
                  false,
                  0,
                  0,
                  null,
                  composer,
                  0,
                  0,
                  262142
               );
            } else {
               composer.T();
            }

            return unit;
         }
         case 4: {
            oh2 scope = (oh2)scopeArg;
            lr0 composer = (lr0)composerArg;
            int changed = (Integer)changedArg;
            scope.getClass();
            if (composer.Q(changed & 1, (changed & 17) != 16)) {
               // Kind 4 passes R.string.image_annotation_discard and otherwise matches the plain
               // label kinds.
               n33.b(
                  yy1.X(R.string.image_annotation_discard, composer),
                  null,
                  0L,
                  0L,
                  null,
                  null,
                  0L,
                  null,
                  0L,
                  0,
                  false,
                  0,
                  0,
                  null,
                  composer,
                  0,
                  0,
                  262142
               );
            } else {
               composer.T();
            }

            return unit;
         }
         case 5: {
            oh2 scope = (oh2)scopeArg;
            lr0 composer = (lr0)composerArg;
            int changed = (Integer)changedArg;
            scope.getClass();
            if (composer.Q(changed & 1, (changed & 17) != 16)) {
               // Kind 5 shows the same done string as kind 6, but first calls rw0.a with hp.n()
               // and an 18.0 rp2.k modifier, then jw1.c with an 8.0 rp2.o modifier. Both calls run
               // before the label call, in that order.
               rw0.a(
                  hp.n(),
                  null,
                  rp2.k(modifier, 18.0F),
                  0L,
                  composer,
                  432,
                  8
               );
               jw1.c(composer, rp2.o(modifier, 8.0F));
               n33.b(
                  yy1.X(R.string.image_annotation_done, composer),
                  null,
                  0L,
                  0L,
                  null,
                  null,
                  0L,
                  null,
                  0L,
                  0,
                  false,
                  0,
                  0,
                  null,
                  composer,
                  0,
                  0,
                  262142
               );
            } else {
               composer.T();
            }

            return unit;
         }
         case 6: {
            oh2 scope = (oh2)scopeArg;
            lr0 composer = (lr0)composerArg;
            int changed = (Integer)changedArg;
            scope.getClass();
            if (composer.Q(changed & 1, (changed & 17) != 16)) {
               n33.b(
                  yy1.X(R.string.image_annotation_done, composer),
                  null,
                  0L,
                  0L,
                  null,
                  null,
                  0L,
                  null,
                  0L,
                  0,
                  false,
                  0,
                  0,
                  null,
                  composer,
                  0,
                  0,
                  262142
               );
            } else {
               composer.T();
            }

            return unit;
         }
         case 7: {
            oh2 scope = (oh2)scopeArg;
            lr0 composer = (lr0)composerArg;
            int changed = (Integer)changedArg;
            scope.getClass();
            if (composer.Q(changed & 1, (changed & 17) != 16)) {
               // Kind 7 passes R.string.image_annotation_text_delete.
               n33.b(
                  yy1.X(R.string.image_annotation_text_delete, composer),
                  null,
                  0L,
                  0L,
                  null,
                  null,
                  0L,
                  null,
                  0L,
                  0,
                  false,
                  0,
                  0,
                  null,
                  composer,
                  0,
                  0,
                  262142
               );
            } else {
               composer.T();
            }

            return unit;
         }
         case 8: {
            oh2 scope = (oh2)scopeArg;
            lr0 composer = (lr0)composerArg;
            int changed = (Integer)changedArg;
            scope.getClass();
            if (composer.Q(changed & 1, (changed & 17) != 16)) {
               n33.b(
                  yy1.X(R.string.action_cancel, composer),
                  null,
                  0L,
                  0L,
                  null,
                  null,
                  0L,
                  null,
                  0L,
                  0,
                  false,
                  0,
                  0,
                  null,
                  composer,
                  0,
                  0,
                  262142
               );
            } else {
               composer.T();
            }

            return unit;
         }
         case 9: {
            oh2 scope = (oh2)scopeArg;
            lr0 composer = (lr0)composerArg;
            int changed = (Integer)changedArg;
            scope.getClass();
            if (composer.Q(changed & 1, (changed & 17) != 16)) {
               n33.b(
                  yy1.X(R.string.action_cancel, composer),
                  null,
                  0L,
                  0L,
                  null,
                  null,
                  0L,
                  null,
                  0L,
                  0,
                  false,
                  0,
                  0,
                  null,
                  composer,
                  0,
                  0,
                  262142
               );
            } else {
               composer.T();
            }

            return unit;
         }
         case 10: {
            ic scope = (ic)scopeArg;
            lr0 composer = (lr0)composerArg;
            int changed = (Integer)changedArg;
            scope.getClass();
            if (composer.Q(changed & 1, (changed & 17) != 16)) {
               jn1 baseModifier = jn1.c;
               // Kind 10 builds a node of its own. The padded modifier, the measure policy,
               // composer.l(), the hash of composer.U and the materialized modifier are all
               // computed before c0, so they can be written into the node right after it.
               mn1 paddedModifier = dl1.F(
                  baseModifier, 0.0F, 8.0F, 0.0F, 0.0F, 13
               );
               yw measurePolicy = ww.a(
                  ii.c, lx.s, composer, 0
               );
               int compositeKeyHash = Long.hashCode(composer.U);
               v62 localMap = composer.l();
               mn1 materializedModifier = tv.P(composer, paddedModifier);
               hz.d.getClass();
               // start the layout node: create it while inserting, reuse it otherwise
               composer.c0();
               // composer.T here is a boolean field and is separate from the T() method called in
               // the else branches.
               if (composer.T) {
                  composer.k(androidx.compose.ui.node.b.X);
               } else {
                  composer.l0();
               }

               // The four fy1.K writes and fy1.G run in this fixed order between node creation and
               // the children. The int hash is boxed into an Integer before being passed.
               fy1.K(hf0.n, composer, measurePolicy);
               fy1.K(hf0.m, composer, localMap);
               Integer keyHash = compositeKeyHash;
               fy1.K(hf0.o, composer, keyHash);
               fy1.G(composer);
               fy1.K(hf0.l, composer, materializedModifier);
               // The db2.b call and the saving-text call come between c0 and p(true). Unlike the
               // plain labels, the text call passes a padded modifier, a style and the flag 48
               // where they pass null, null and 0.
               db2.b(
                  rp2.c(baseModifier, 1.0F), 0L, 0L, 0, 0.0F, composer, 6, 30
               );
               String savingText = yy1.X(R.string.image_annotation_saving, composer);
               // The style is composer.j(cl1.a_2) cast to zk1, then its b.l field. If the value
               // held for cl1.a_2 is not a zk1, the cast throws.
               k43 textStyle = ((zk1)composer.j(cl1.a_2))
                  .b
                  .l;
               n33.b(
                  savingText,
                  dl1.F(baseModifier, 0.0F, 8.0F, 0.0F, 0.0F, 13),
                  0L,
                  0L,
                  null,
                  null,
                  0L,
                  null,
                  0L,
                  0,
                  false,
                  0,
                  0,
                  textStyle,
                  composer,
                  48,
                  0,
                  131068
               );
               // Pairs with the c0 call at the top of this branch, so the two must stay together
               // with no early return between them.
               composer.p(true);
            } else {
               composer.T();
            }

            return unit;
         }
         case 11: {
            oh2 scope = (oh2)scopeArg;
            lr0 composer = (lr0)composerArg;
            int changed = (Integer)changedArg;
            scope.getClass();
            if (composer.Q(changed & 1, (changed & 17) != 16)) {
               // Kind 11 passes R.string.image_annotation_keep.
               n33.b(
                  yy1.X(R.string.image_annotation_keep, composer),
                  null,
                  0L,
                  0L,
                  null,
                  null,
                  0L,
                  null,
                  0L,
                  0,
                  false,
                  0,
                  0,
                  null,
                  composer,
                  0,
                  0,
                  262142
               );
            } else {
               composer.T();
            }

            return unit;
         }
         case 12: {
            oh2 scope = (oh2)scopeArg;
            lr0 composer = (lr0)composerArg;
            int changed = (Integer)changedArg;
            scope.getClass();
            if (composer.Q(changed & 1, (changed & 17) != 16)) {
               // Kind 12 takes its size from fr.h and its label offset from fr.n, where kinds 5
               // and 21 use the literals 18.0 and 8.0. Its first call passes 48 where theirs pass
               // 432.
               wy0 icon = yy1.s();
               float iconSize = fr.h;
               jn1 baseModifier = jn1.c;
               rw0.a(icon, null, rp2.k(baseModifier, iconSize), 0L, composer, 48, 8);
               n33.b(
                  yy1.X(R.string.image_shrink, composer),
                  dl1.F(
                     baseModifier,
                     fr.n,
                     0.0F,
                     0.0F,
                     0.0F,
                     14
                  ),
                  0L,
                  0L,
                  null,
                  null,
                  0L,
                  null,
                  0L,
                  0,
                  false,
                  0,
                  0,
                  null,
                  composer,
                  0,
                  0,
                  262140
               );
            } else {
               composer.T();
            }

            return unit;
         }
         case 13: {
            oh2 scope = (oh2)scopeArg;
            lr0 composer = (lr0)composerArg;
            int changed = (Integer)changedArg;
            scope.getClass();
            if (composer.Q(changed & 1, (changed & 17) != 16)) {
               // Kind 13 passes R.string.image_info_show_on_map.
               n33.b(
                  yy1.X(R.string.image_info_show_on_map, composer),
                  null,
                  0L,
                  0L,
                  null,
                  null,
                  0L,
                  null,
                  0L,
                  0,
                  false,
                  0,
                  0,
                  null,
                  composer,
                  0,
                  0,
                  262142
               );
            } else {
               composer.T();
            }

            return unit;
         }
         case 14: {
            ic scope = (ic)scopeArg;
            lr0 composer = (lr0)composerArg;
            int changed = (Integer)changedArg;
            scope.getClass();
            if (composer.Q(changed & 1, (changed & 17) != 16)) {
               // Kind 14 takes an ic scope, as kind 10 does. It gives db2.a a color built by kw.b
               // from 0.7F and a fixed long, a 12.0 rp2.k modifier and 1.5F, where kind 26 leaves
               // color and width at 0L and 0.0F.
               long color = kw.b(0.7F, -4294967296L);
               db2.a(
                  rp2.k(modifier, 12.0F), color, 1.5F, 0, 0.0F, composer, 438, 56
               );
            } else {
               composer.T();
            }

            return unit;
         }
         case 16: {
            ic scope = (ic)scopeArg;
            lr0 composer = (lr0)composerArg;
            int changed = (Integer)changedArg;
            scope.getClass();
            if (composer.Q(changed & 1, (changed & 17) != 16)) {
               // Kind 16 makes the same db2.b call with the shared modifier that kind 10 makes
               // inside its node, but with no node or text around it.
               db2.b(
                  rp2.c(modifier, 1.0F), 0L, 0L, 0, 0.0F, composer, 6, 30
               );
            } else {
               composer.T();
            }

            return unit;
         }
         // Kinds 15, 17 and 18 were moved out with their lines; these forward to them.
         case 15:
         case 17:
         case 18:
            // Each call builds a new ShrinkPanelLabels with the same kind and returns its result
            // directly, so the Q check and the fa3.a return written here do not apply to these
            // kinds.
            return new ShrinkPanelLabels(kind).invoke(scopeArg, composerArg, changedArg);
         case 19: {
            oh2 scope = (oh2)scopeArg;
            lr0 composer = (lr0)composerArg;
            int changed = (Integer)changedArg;
            scope.getClass();
            if (composer.Q(changed & 1, (changed & 17) != 16)) {
               // Kind 19 repeats kind 0's close label.
               n33.b(
                  yy1.X(R.string.action_close, composer),
                  null,
                  0L,
                  0L,
                  null,
                  null,
                  0L,
                  null,
                  0L,
                  0,
                  false,
                  0,
                  0,
                  null,
                  composer,
                  0,
                  0,
                  262142
               );
            } else {
               composer.T();
            }

            return unit;
         }
         case 20: {
            oh2 scope = (oh2)scopeArg;
            lr0 composer = (lr0)composerArg;
            int changed = (Integer)changedArg;
            scope.getClass();
            if (composer.Q(changed & 1, (changed & 17) != 16)) {
               // Kind 20 passes the icon from ly1.w() and the action_reset string to
               // IconsSetD.showResetButton, with 0 as the first argument. The default branch
               // repeats this body.
               wy0 resetIcon = ly1.w();
               String resetLabel = yy1.X(R.string.action_reset, composer);
               IconsSetD.showResetButton(0, composer, resetIcon, resetLabel);
            } else {
               composer.T();
            }

            return unit;
         }
         case 21: {
            oh2 scope = (oh2)scopeArg;
            lr0 composer = (lr0)composerArg;
            int changed = (Integer)changedArg;
            scope.getClass();
            if (composer.Q(changed & 1, (changed & 17) != 16)) {
               // Kind 21 pairs the value from g93.y() with R.string.link_insert, passing 432 to
               // rw0.a and 48 to the text call, unlike kind 12's 48 and 0.
               wy0 linkIcon = g93.y();
               jn1 baseModifier = jn1.c;
               rw0.a(
                  linkIcon, null, rp2.k(baseModifier, 18.0F), 0L, composer, 432, 8
               );
               n33.b(
                  yy1.X(R.string.link_insert, composer),
                  dl1.F(
                     baseModifier, 8.0F, 0.0F, 0.0F, 0.0F, 14
                  ),
                  0L,
                  0L,
                  null,
                  null,
                  0L,
                  null,
                  0L,
                  0,
                  false,
                  0,
                  0,
                  null,
                  composer,
                  48,
                  0,
                  262140
               );
            } else {
               composer.T();
            }

            return unit;
         }
         case 22: {
            oh2 scope = (oh2)scopeArg;
            lr0 composer = (lr0)composerArg;
            int changed = (Integer)changedArg;
            scope.getClass();
            if (composer.Q(changed & 1, (changed & 17) != 16)) {
               n33.b(
                  yy1.X(R.string.action_cancel, composer),
                  null,
                  0L,
                  0L,
                  null,
                  null,
                  0L,
                  null,
                  0L,
                  0,
                  false,
                  0,
                  0,
                  null,
                  composer,
                  0,
                  0,
                  262142
               );
            } else {
               composer.T();
            }

            return unit;
         }
         case 23: {
            oh2 scope = (oh2)scopeArg;
            lr0 composer = (lr0)composerArg;
            int changed = (Integer)changedArg;
            scope.getClass();
            if (composer.Q(changed & 1, (changed & 17) != 16)) {
               n33.b(
                  yy1.X(R.string.action_add_nextcloud_account, composer),
                  null,
                  0L,
                  0L,
                  null,
                  null,
                  0L,
                  null,
                  0L,
                  0,
                  false,
                  0,
                  0,
                  null,
                  composer,
                  0,
                  0,
                  262142
               );
            } else {
               composer.T();
            }

            return unit;
         }
         case 24: {
            oh2 scope = (oh2)scopeArg;
            lr0 composer = (lr0)composerArg;
            int changed = (Integer)changedArg;
            scope.getClass();
            if (composer.Q(changed & 1, (changed & 17) != 16)) {
               // Kind 24 passes R.string.note_settings_title.
               n33.b(
                  yy1.X(R.string.note_settings_title, composer),
                  null,
                  0L,
                  0L,
                  null,
                  null,
                  0L,
                  null,
                  0L,
                  0,
                  false,
                  0,
                  0,
                  null,
                  composer,
                  0,
                  0,
                  262142
               );
            } else {
               composer.T();
            }

            return unit;
         }
         case 25: {
            oh2 scope = (oh2)scopeArg;
            lr0 composer = (lr0)composerArg;
            int changed = (Integer)changedArg;
            scope.getClass();
            if (composer.Q(changed & 1, (changed & 17) != 16)) {
               // Kind 25 passes R.string.action_remove.
               n33.b(
                  yy1.X(R.string.action_remove, composer),
                  null,
                  0L,
                  0L,
                  null,
                  null,
                  0L,
                  null,
                  0L,
                  0,
                  false,
                  0,
                  0,
                  null,
                  composer,
                  0,
                  0,
                  262142
               );
            } else {
               composer.T();
            }

            return unit;
         }
         case 26: {
            k81 scope = (k81)scopeArg;
            lr0 composer = (lr0)composerArg;
            int changed = (Integer)changedArg;
            scope.getClass();
            if (composer.Q(changed & 1, (changed & 17) != 16)) {
               // Kind 26 is the only kind that takes a k81 scope. It passes the string
               // notes-loading to dl1.P around a 24.0 dl1.B modifier.
               db2.a(
                  dl1.P(dl1.B(modifier, 24.0F), "notes-loading"),
                  0L,
                  0.0F,
                  0,
                  0.0F,
                  composer,
                  6,
                  62
               );
            } else {
               composer.T();
            }

            return unit;
         }
         case 27: {
            oh2 scope = (oh2)scopeArg;
            lr0 composer = (lr0)composerArg;
            int changed = (Integer)changedArg;
            scope.getClass();
            if (composer.Q(changed & 1, (changed & 17) != 16)) {
               n33.b(
                  yy1.X(R.string.action_close, composer),
                  null,
                  0L,
                  0L,
                  null,
                  null,
                  0L,
                  null,
                  0L,
                  0,
                  false,
                  0,
                  0,
                  null,
                  composer,
                  0,
                  0,
                  262142
               );
            } else {
               composer.T();
            }

            return unit;
         }
         case 28: {
            oh2 scope = (oh2)scopeArg;
            lr0 composer = (lr0)composerArg;
            int changed = (Integer)changedArg;
            scope.getClass();
            if (composer.Q(changed & 1, (changed & 17) != 16)) {
               // Kind 28 repeats kind 0's close label as well.
               n33.b(
                  yy1.X(R.string.action_close, composer),
                  null,
                  0L,
                  0L,
                  null,
                  null,
                  0L,
                  null,
                  0L,
                  0,
                  false,
                  0,
                  0,
                  null,
                  composer,
                  0,
                  0,
                  262142
               );
            } else {
               composer.T();
            }

            return unit;
         }
         default: {
            // Reached for kinds above 28 and for negative bytes. It repeats kind 20, so an
            // unexpected kind yields the reset content instead of throwing.
            oh2 scope = (oh2)scopeArg;
            lr0 composer = (lr0)composerArg;
            int changed = (Integer)changedArg;
            scope.getClass();
            if (composer.Q(changed & 1, (changed & 17) != 16)) {
               wy0 resetIcon = ly1.w();
               String resetLabel = yy1.X(R.string.action_reset, composer);
               IconsSetD.showResetButton(0, composer, resetIcon, resetLabel);
            } else {
               composer.T();
            }

            return unit;
         }
      }
   }
}
