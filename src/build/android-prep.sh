#!/usr/bin/env bash
# Called by exec-maven-plugin in generate-sources, after maven-dependency-plugin has copied the
# AAR files to $AAR_DIR/main-aars (compile/runtime scope) and $AAR_DIR/test-aars (test scope).
#  1. unpacks each AAR into $AAR_DIR/{main,test}/<groupId.artifactId>/
#  2. unzips each AAR's classes.jar (and libs/*.jar) into target/classes or target/test-classes,
#     which is how the AAR classes reach javac, kotlinc and the Robolectric test class path
#  3. runs Debian's aapt (v1) over the app's res/ plus every main AAR's res/, writing R.java
#     for the app package, every AAR's package and the extra packages given, and the
#     resource APK that Robolectric loads (android_resource_apk in test_config.properties).
#
# usage: android-prep.sh AAR_DIR CLASSES_DIR TEST_CLASSES_DIR MANIFEST APP_RES_DIR GEN_DIR OUT_APK FRAMEWORK_RES_APK [EXTRA_PACKAGE...]
set -euo pipefail
aar_dir=$1 classes=$2 test_classes=$3 manifest=$4 app_res=$5 gen_dir=$6 out_apk=$7 framework=$8
shift 8
extra=("$@")

unpack() { # $1 = dir of .aar files, $2 = unpack root, $3 = classes dir
  rm -rf "$2"
  mkdir -p "$2" "$3"
  local aar name
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    unzip -q -o "$aar" -d "$2/$name"
    for jar in "$2/$name/classes.jar" "$2/$name"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$3"; fi
    done
  done
  rm -f "$3/META-INF/MANIFEST.MF"
}
unpack "$aar_dir/main-aars" "$aar_dir/main" "$classes"
unpack "$aar_dir/test-aars" "$aar_dir/test" "$test_classes"

# App res first (highest priority), then each AAR's res/ (aapt treats later -S dirs as overlays;
# --auto-add-overlay adds what exists only there).
res_args=(-S "$app_res")
for d in "$aar_dir"/main/*/; do
  d=${d%/}
  [ -d "$d/res" ] && res_args+=(-S "$d/res")
  if [ -f "$d/AndroidManifest.xml" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n1)
    [ -n "$pkg" ] && extra+=("$pkg")
  fi
done
extra_csv=$(printf '%s\n' "${extra[@]}" | sort -u | paste -sd: -)

rm -rf "$gen_dir"
mkdir -p "$gen_dir" "$(dirname "$out_apk")"
set -x
aapt package -f -m --auto-add-overlay \
  -M "$manifest" \
  -I "$framework" \
  "${res_args[@]}" \
  -J "$gen_dir" \
  -F "$out_apk" \
  --extra-packages "$extra_csv"
