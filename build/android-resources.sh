#!/usr/bin/env bash
# Resource step of the Maven build (called by exec-maven-plugin at generate-sources).
# - unpacks every AAR that maven-dependency-plugin copied to target/aars: its classes (and libs/*.jar)
#   go into target/classes, so that kotlinc, javac and surefire see them;
# - links the app's src/main/res with the AARs' res through Debian's aapt 1, making com.brinora.R,
#   com.rajputmatrimony.R and an R for every AAR package (target/generated-sources/r) and resources.ap_;
# - writes com/android/tools/test_config.properties for Robolectric.
set -euo pipefail
target=$(cd "$1" && pwd)
root=$(cd "$(dirname "$0")/.." && pwd)
aars=$target/aars
exp=$target/aar-exploded
gen=$target/generated-sources/r
app_res=${APP_RES:-$root/src/main/res}
# Debian's framework-res.apk is API 29 and lacks android:lStar, which AndroidX core declares, and aapt 1 can't
# read android-all 15's resources.arsc: link against a framework package made of android-all 14's.
framework=$target/framework/framework-res-14.apk
if [ ! -f "$framework" ]; then
  rm -rf "$target/framework/fw"; mkdir -p "$target/framework/fw"
  unzip -q -o "$target"/framework/android-all-14-*.jar AndroidManifest.xml resources.arsc -d "$target/framework/fw"
  (cd "$target/framework/fw" && zip -q -0 "$framework" AndroidManifest.xml resources.arsc)
fi
mkdir -p "$exp" "$gen" "$target/classes" "$target/test-classes/com/android/tools"

res_args=()
packages=(com.rajputmatrimony)
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$exp/$name
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes"
    done
    if [ -d "$dir/res" ]; then
      # aapt 1 does not take <id name="x"/>
      cp -r "$dir/res" "$dir/res-aapt1"
      find "$dir/res-aapt1" -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    fi
    touch "$dir/.done"
  fi
  if [ -d "$dir/res-aapt1" ] && [ -n "$(ls -A "$dir/res-aapt1")" ]; then
    res_args+=(-S "$dir/res-aapt1")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ -n "$pkg" ] && packages+=("$pkg")
  fi
done

rm -f "$target"/classes/META-INF/*.SF "$target"/classes/META-INF/*.RSA "$target"/classes/META-INF/*.DSA "$target"/classes/META-INF/MANIFEST.MF

extra=$(IFS=:; echo "${packages[*]}")
rm -rf "$gen"; mkdir -p "$gen"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" \
  -S "$app_res" "${res_args[@]}" \
  -I "$framework" \
  -J "$gen" -F "$target/resources.ap_" \
  --extra-packages "$extra"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=com.brinora
PROPS
