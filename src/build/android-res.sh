#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied, puts their classes on
# Maven's class paths and runs Debian's aapt (v1) over app + AAR resources.
# Needs: apt-get install aapt android-framework-res (unzip optional: jar is the fallback)
#   android-res.sh <basedir> <target dir>
# In:  <target>/aars/main/*.aar (compile scope), <target>/aars/test/*.aar (test scope)
# Out: <target>/classes            classes.jar (+ libs/*.jar) of every main AAR
#      <target>/test-classes       classes.jar of every test-only AAR
#      <target>/generated-sources/r  R.java for the app and every AAR package
#      <target>/android/resources.ap_  binary resources for Robolectric
set -euo pipefail
base=$1
target=$2
work=$target/aars
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework missing: apt-get install android-framework-res" >&2; exit 1; }

extract() { # zip dest
  mkdir -p "$2"
  if command -v unzip >/dev/null; then
    unzip -qo "$1" -d "$2"
  else # the JDK's jar tool always exists, it is just slower
    (cd "$2" && jar xf "$(realpath "$1")")
  fi
}

# 1. unpack AARs and merge their classes into the class output folders
for scope in main test; do
  [ "$scope" = main ] && classes=$target/classes || classes=$target/test-classes
  mkdir -p "$classes"
  for aar in "$work/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    dir=$work/$scope-x/$(basename "$aar" .aar)
    rm -rf "$dir"
    extract "$aar" "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then extract "$jar" "$classes"; fi
    done
  done
done

# 2. aapt: app res first (highest priority), then every AAR res dir
res_args=(-S "$base/src/main/res")
packages=()
for dir in "$work"/main-x/*/; do
  dir=${dir%/}
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
  fi
  # every library whose R.txt lists symbols needs its own R class
  if [ -s "$dir/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    if [ -n "$pkg" ]; then packages+=("$pkg"); fi
  fi
done
extra_args=()
if [ ${#packages[@]} -gt 0 ]; then
  extra_args=(--extra-packages "$(IFS=:; echo "${packages[*]}")")
fi

gen=$target/generated-sources/r
out=$target/android
rm -rf "$gen" "$out"
mkdir -p "$gen" "$out"
set -x
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" \
  -I "$framework" \
  "${res_args[@]}" \
  "${extra_args[@]}" \
  -J "$gen" \
  -F "$out/resources.ap_"
