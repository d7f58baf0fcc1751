#!/usr/bin/env bash
# Unpacks the AARs that Maven copied (it puts no AAR on a class path), merges their classes into one folder for the
# compile and test class paths, and runs Debian's aapt over the app's and the AARs' resources: R for each package,
# the resource table (.ap_) and the config that Robolectric reads.
# Usage: android-resources.sh <build dir> <project dir>
set -euo pipefail
out=$1; base=$2
classes=$out/aar-classes; rm -rf "$classes"; mkdir -p "$classes"
resargs=(); packages=()
for aar in "$out"/aar/app/*.aar "$out"/aar/classes-only/*.aar; do
  [ -e "$aar" ] || continue
  dir=$out/aar/unpacked/$(basename "$aar" .aar); rm -rf "$dir"; mkdir -p "$dir"
  (cd "$dir" && jar xf "$aar")
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -e "$jar" ] && (cd "$classes" && jar xf "$jar")
  done
  case $aar in */classes-only/*) continue;; esac
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    resargs+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
rm -rf "$classes/META-INF"
gen=$out/generated-sources/r; rm -rf "$gen"; mkdir -p "$gen" "$out/assets"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${resargs[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$gen" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -F "$out/resources.ap_"
config=$out/test-classes/com/android/tools; mkdir -p "$config"
cat > "$config/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_resources=$base/src/main/res
android_merged_assets=$out/assets
android_resource_apk=$out/resources.ap_
android_custom_package=com.galdarix.ipauthorization
PROPS
