package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathNode;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import org.zalsarel.mobile.R;

/**
 * The share dialog's "send link" button label: the send icon and its text (ComposableDispatcher kind 7,
 * moved out with its lines).
 */
public final class SendLinkLabel implements Function3 {
    public static ImageVector sendIcon;

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        RowScope alertScope7 = (RowScope) first;
        Composer composer8 = (Composer) second;
        if ((((Number) third).intValue() & 17) != 16 || !composer8.getSkipping()) {
            ImageVector imageVector = SendLinkLabel.sendIcon;
            if (imageVector == null) {
                // Built on first use and cached in sendIcon. Later calls reuse it, so
                // changes to this path have no effect once the cache is set in a process.
                VectorBuilder imageVectorBuilder = new VectorBuilder("AutoMirrored.Filled.Send", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
                SolidFill fill = new SolidFill(-72057594037927936L);
                ArrayList pathNodes = new ArrayList(32);
                pathNodes.add(new PathNode.MoveTo(2.01f, 21.0f));
                pathNodes.add(new PathNode.LineTo(23.0f, 12.0f));
                pathNodes.add(new PathNode.LineTo(2.01f, 3.0f));
                pathNodes.add(new PathNode.LineTo(2.0f, 10.0f));
                pathNodes.add(new PathNode.RelativeLineTo(15.0f, 2.0f));
                pathNodes.add(new PathNode.RelativeLineTo(-15.0f, 2.0f));
                pathNodes.add(PathNode.Close.INSTANCE);
                VectorBuilder.addPath(imageVectorBuilder, pathNodes, fill, null, 1.0f, 0, 2, 1.0f);
                imageVector = imageVectorBuilder.build();
                SendLinkLabel.sendIcon = imageVector;
            }
            String label8 = StringResources.stringResource(R.string.share_note_send_link, composer8);
            IconsSetD.e(0, composer8, imageVector, label8);
        } else {
            composer8.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
