package unnamed;

/**
 * Cut from ImageShrinkSettingsKt (same lines, not built): the inlined copy of the icon library's
 * Filled.PhotoLibrary builder that ShrinkSettings held; ShrinkSettings now calls the library's getter.
 */
public abstract class ImageShrinkSettingsIcon {
  static wy0 photoLibraryIcon() {
          wy0 icon = fy1.c;
          // The icon is built on first use and stored in fy1.c, so later compositions reuse the
          // same instance.
          if (icon == null) {
            // Builds and caches the filled photo library icon
            vy0 imageVectorBuilder = new vy0("Filled.PhotoLibrary", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
            cs2 solidColor = new cs2(-72057594037927936L);
            wt0 pathData = c22.f(22.0F, 16.0F, 22.0F, 4.0F);
            pathData.c(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
            pathData.f(8.0F, 2.0F);
            pathData.c(-1.1F, 0.0F, -2.0F, 0.9F, -2.0F, 2.0F);
            pathData.m(12.0F);
            pathData.c(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
            pathData.e(12.0F);
            pathData.c(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
            pathData.a();
            pathData.h(11.0F, 12.0F);
            pathData.g(2.03F, 2.71F);
            pathData.f(16.0F, 11.0F);
            pathData.g(4.0F, 5.0F);
            pathData.f(8.0F, 16.0F);
            pathData.g(3.0F, -4.0F);
            pathData.a();
            pathData.h(2.0F, 6.0F);
            pathData.m(14.0F);
            pathData.c(0.0F, 1.1F, 0.9F, 2.0F, 2.0F, 2.0F);
            pathData.e(14.0F);
            pathData.m(-2.0F);
            pathData.f(4.0F, 20.0F);
            c22.w(pathData, 4.0F, 6.0F, 2.0F, 6.0F);
            vy0.a(imageVectorBuilder, pathData.a, solidColor, null, 1.0F, 0, 2, 1.0F);
            icon = imageVectorBuilder.b();
            fy1.c = icon;
          }
          return icon;
  }
}
