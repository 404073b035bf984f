/*
 * Composable lambda bodies for the image info dialog, chosen by the kind byte. Kind 4 collects the
 * photo's optional detail rows and draws them with spacers between them, and kind 5 draws a single
 * location row. Kind 4 builds the kind 5 lambda itself from the coordinates in NoteImageDetails,
 * along with its own locale, context and fifth string. The two kinds therefore read the same
 * fields as different types. Both kinds return early through skipToGroupEnd when the changed flags
 * allow skipping, and any other kind throws.
 */
package unnamed;

import android.content.Context;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.PlaceKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;

import java.time.LocalDateTime;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;

import kotlin.collections.builders.ListBuilder;

import org.zalsarel.mobile.R;

/** The image info's photo rows (kind 4) and its location row (kind 5), moved out of ScreenContentLambda with their lines. */
public final class PhotoInfoLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Selects the body in invoke: 4 for the row list and 5 for the location row.
     */
    public final byte kind;
    /**
     * In both kinds third is the Locale and fourth is the Context; fifth is a String that kind 4
     * only forwards into the kind 5 row it creates.
     */
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    /**
     * For kind 4, the extra label string, which may be null; for kind 5, the Double that is tested
     * for E or W.
     */
    public final Object second;
    /**
     * For kind 4, the NoteImageDetails; for kind 5, the Double that is tested for N or S.
     */
    public final Object first;

    /**
     * Stores the arguments by position into first to fifth, with the last argument as kind;
     * callers must pass the types that invoke casts back for that kind, or a ClassCastException
     * follows.
     */
    public PhotoInfoLambda(Object o, Object o1, Object o2, Object o3, Object o4, byte b1) {
        this.kind = b1;
        this.first = o;
        this.second = o1;
        this.third = o2;
        this.fourth = o3;
        this.fifth = o4;
    }

    @Override
    public final Object invoke(Object oObj, Object i) {
        switch (this.kind) {
            case 5: {
                Double d = (Double) this.first;
                Double d1 = (Double) this.second;
                Locale locale = (Locale) this.third;
                Context context = (Context) this.fourth;
                String s = (String) this.fifth;
                Composer composer = (Composer) oObj;
                int value = (Integer) i;
                // The row is skipped only when the low two bits of the flags are 2 and the
                // composer can skip; for example, flags 2 while skipping skips, while flags 0, 1
                // or 3 compose.
                if (!((value & 3) != 2 || !composer.getSkipping())) {
                    composer.skipToGroupEnd();
                    return UnitResult.INSTANCE;
                }
                ImageVector placeIcon = PlaceKt.getPlace(Icons.Filled.INSTANCE);
                String s1 = Strings.string(R.string.image_info_location, composer);
                double doubleValue = d;
                double doubleValue1 = d1;
                // A null check on the locale: getClass throws a NullPointerException before any
                // formatting when the locale is null.
                locale.getClass();
                List a4 = NoteFormats.ASPECT_RATIOS;
                // Only the magnitude is formatted, and the sign becomes the hemisphere letter
                // instead; for example, -33.5 is formatted from 33.5 and gets S.
                String s2 = NoteFormats.formatDecimal(Math.abs(doubleValue), 4, locale);
                // Only strictly negative values give S; both 0.0 and -0.0 give N, because -0.0 <
                // 0.0 is false.
                String s3 = doubleValue < 0.0 ? "S" : "N";
                String s4 = NoteFormats.formatDecimal(Math.abs(doubleValue1), 4, locale);
                // The same rule applies to the second value: a negative value gives W, and zero or
                // a positive value gives E.
                String s5 = doubleValue1 < 0.0 ? "W" : "E";
                // The text pieces are passed in reading order: the first magnitude, a degree sign
                // and space, N or S, a comma and space, the second magnitude, then a degree sign
                // and space and E or W. The trailing content lambda gets the raw Double values
                // rather than the formatted text, along with the context and the fifth string.
                ImageInfoDialogs.InfoRow(placeIcon, s1, LayoutSupport.join3(LayoutSupport.join5(s2, "\u00b0 ", s3, ", ", s4), "\u00b0 ", s5), "image-info-location",
                    false, false, ComposeUtils.composableLambda(-584717043, new LocationLambda(d, d1, context, s, (byte) 11), composer), composer, 1575936,
                    48);
                return UnitResult.INSTANCE;
            }
            case 4: {
                NoteImageDetails rx = (NoteImageDetails) this.first;
                String s = (String) this.second;
                Locale locale = (Locale) this.third;
                Context context = (Context) this.fourth;
                String s2 = (String) this.fifth;
                Composer composer = (Composer) oObj;
                int value9 = (Integer) i;
                if (!((value9 & 3) != 2 || !composer.getSkipping())) {
                    composer.skipToGroupEnd();
                    return UnitResult.INSTANCE;
                }
                // All the list building runs inside this one replace group, which is closed once
                // the list is built and before any row is drawn.
                composer.startReplaceGroup(1181570829);
                // The order of the adds fixes the row order: date taken, camera, lens, the
                // extra label, location and software. Each absent entry still opens and closes an
                // empty group with its own key.
                ListBuilder builder = ListSupport.newListBuilder();
                // Each present field adds a row created through composableLambda inside its own
                // keyed group, so the present and absent branches never share slot positions.
                LocalDateTime bVar = rx.takenAt;
                if (bVar != null) {
                    composer.startReplaceGroup(954531067);
                    builder.add(ComposeUtils.composableLambda(-652025446, new NoteFormatLambda(bVar, locale, (byte) 18), composer));
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(954531066);
                    composer.endReplaceGroup();
                }
                String label = rx.camera;
                if (label != null) {
                    composer.startReplaceGroup(955107295);
                    builder.add(ComposeUtils.composableLambda(676413276, new NotesLabelLambda(label, (byte) 8), composer));
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(955107294);
                    composer.endReplaceGroup();
                }
                String folder = rx.lens;
                if (folder != null) {
                    composer.startReplaceGroup(955431400);
                    builder.add(ComposeUtils.composableLambda(1961475805, new NotesLabelLambda(folder, (byte) 9), composer));
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(955431399);
                    composer.endReplaceGroup();
                }
                // Unlike the other rows, this label comes from this lambda's second field rather
                // than from NoteImageDetails.
                if (s != null) {
                    composer.startReplaceGroup(955743198);
                    builder.add(ComposeUtils.composableLambda(-1048428962, new NotesLabelLambda(s, (byte) 10), composer));
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(955743197);
                    composer.endReplaceGroup();
                }
                Double rxI = rx.latitude;
                Double rxJ = rx.longitude;
                // The location row needs both coordinates; if only one of them is present, the
                // empty group is taken and no location row appears.
                if (rxI != null && rxJ != null) {
                    composer.startReplaceGroup(956224907);
                    builder.add(ComposeUtils.composableLambda(1957421512, new PhotoInfoLambda(rxI, rxJ, locale, context, s2, (byte) 5), composer));
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(957701003);
                    composer.endReplaceGroup();
                }
                String docs = rx.software;
                if (docs != null) {
                    composer.startReplaceGroup(957740993);
                    builder.add(ComposeUtils.composableLambda(-895445827, new NotesLabelLambda(docs, (byte) 11), composer));
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(957740992);
                    composer.endReplaceGroup();
                }
                // Holds only the present rows, anywhere from none to six.
                List listH = builder.build();
                composer.endReplaceGroup();
                // The index counts the rows drawn so far and decides whether a spacer comes first.
                int index = 0;
                ListIterator it = listH.listIterator(0);
                // Rows separated by a spacer
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Object next = it.next();
                    // Guards against the int index wrapping to a negative value after
                    // Integer.MAX_VALUE rows.
                    if (index < 0) {
                        ListSupport.throwIndexOverflow();
                        throw null;
                    }
                    kotlin.jvm.functions.Function2 vq = (kotlin.jvm.functions.Function2) next;
                    // A spacer goes before every row except the first, so three rows give row,
                    // spacer, row, spacer, row; each branch has its own group key, and an empty
                    // list draws nothing.
                    if (index > 0) {
                        composer.startReplaceGroup(-464045675);
                        PhotoInfoRows.rowSpacer(0, composer);
                    } else {
                        composer.startReplaceGroup(-1500501542);
                    }
                    composer.endReplaceGroup();
                    // The row is drawn after its spacer group has closed, with 0 passed as its
                    // changed flags.
                    vq.invoke(composer, 0);
                    index += 1;
                }
                return UnitResult.INSTANCE;
            }
            default:
                // Only kinds 4 and 5 are handled; an instance built with any other kind fails on
                // its first invoke.
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
