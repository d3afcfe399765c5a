#!/usr/bin/env bash
# Unpacks the AARs that Maven copied, puts their classes on the class path (target/classes) and
# compiles the app's and the AARs' resources with Debian's aapt: the R classes under
# target/generated-sources/r and the resource package target/resources.ap_ that Robolectric reads.
set -euo pipefail
base=$1
target=$2
framework=/usr/share/android-framework-res/framework-res.apk
manifest=$base/src/main/AndroidManifest.xml
gen=$target/generated-sources/r
mkdir -p "$target/classes" "$gen" "$target/aar"

res_args=(-S "$base/src/main/res")
packages=()
for aar in "$target"/aar/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir" && mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$target/classes"
  for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes"; done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done

common=(package -f -M "$manifest" "${res_args[@]}" --auto-add-overlay -I "$framework")
tmp=$(mktemp -d)
write_r() {  # package, extra aapt options
  local pkg=$1; shift
  aapt "${common[@]}" --custom-package "$pkg" -J "$tmp" "$@" >/dev/null
  mkdir -p "$gen/${pkg//.//}"
  mv "$tmp/R.java" "$gen/${pkg//.//}/R.java"
}
write_r com.qualara
for pkg in "${packages[@]}"; do write_r "$pkg" --non-constant-id; done
rm -rf "$tmp"

aapt "${common[@]}" -A "$base/src/main/assets" -F "$target/resources.ap_" >/dev/null

mkdir -p "$target/classes/com/android/tools"
cat > "$target/classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$manifest
android_custom_package=com.qualara
PROPS
