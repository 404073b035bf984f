#!/usr/bin/env bash
# Puts the classes of every AAR in $1 (copied there by maven-dependency-plugin) into $2, the
# module's target/classes: Maven itself puts no .aar on a class path.
# With a third argument (the project's root), aapt also makes the R classes of the app and of each
# library into $2/../generated-sources/r and the resource table $2/../resources.ap_, and writes
# the test_config.properties from which Robolectric reads the manifest and that table.
set -euo pipefail
aars=$1
classes=$2
target=$(cd "$(dirname "$classes")" && pwd)
work=$target/aar-work
rm -rf "$work"
mkdir -p "$work" "$classes"
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar)
  unzip -q -o "$aar" classes.jar 'libs/*.jar' 'res/*' AndroidManifest.xml R.txt -d "$work/$name" || [ $? -eq 11 ]
  for jar in "$work/$name"/classes.jar "$work/$name"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -x META-INF/MANIFEST.MF -d "$classes"; fi
  done
done
[ $# -ge 3 ] || exit 0

root=$(cd "$3" && pwd)
res_args=(-S "$root/src/main/res")
packages=()
for dir in "$work"/*/; do
  [ -d "$dir/res" ] || continue
  # aapt v1 rejects <id name="x"/> and knows no android:lStar (framework-res.apk is API 29).
  find "$dir/res" -path '*values*' -name '*.xml' -exec sed -i \
    -e 's|<id name="\([^"]*\)"[[:space:]]*/>|<item type="id" name="\1"/>|g' \
    -e '/<attr name="android:lStar"/d' {} +
  res_args+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" \
  -I "${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}" \
  "${res_args[@]}" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")"
mkdir -p "$classes/com/android/tools"
cat > "$classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=org.zalsarel.mobile
PROPS
