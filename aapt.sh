#!/bin/sh
# Run by Maven in generate-sources, after maven-dependency-plugin copied the AARs to
# target/aar/<scope>/<artifactId>.aar. Unzips them, puts their classes on the class paths and
# compiles the app's and the libraries' res/ with Debian's aapt into R.java + target/resources.ap_.
set -e
cd "$(dirname "$0")"
T=${1:-$PWD/target}
mkdir -p "$T/classes" "$T/test-classes" "$T/generated-sources/r"

# Compile-scope AAR classes go to target/classes (so on the compile and test class paths),
# test-scope ones (androidx.test:monitor, espresso-idling-resource) to target/test-classes.
for aar in "$T"/aar/*/*.aar; do
  d=${aar%.aar}; rm -rf "$d"; mkdir -p "$d"; (cd "$d" && jar xf "$aar")
  out=$T/classes; case $aar in "$T"/aar/test/*) out=$T/test-classes ;; esac
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && (cd "$out" && jar xf "$j")
  done
done
rm -rf "$T/classes/META-INF" "$T/test-classes/META-INF"

# res/ of every compile-scope AAR as an overlay after the app's own, and an R class for each
# library package (from its AndroidManifest.xml) so the libraries' own R references resolve.
res="" pkgs=""
for d in "$T"/aar/compile/*/; do
  [ -d "$d/res" ] && res="$res -S $d/res"
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  [ -n "$p" ] && pkgs="$pkgs:$p"
done
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "${pkgs#:}" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
