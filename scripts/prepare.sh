#!/bin/sh
# Run by the build (generate-sources): unpacks the AARs that maven-dependency-plugin copied to
# target/aar, runs aapt over src/main/res and the AARs' res to write the R classes and the
# resource apk that Robolectric reads, and copies src/main/java, less the files named in
# excluded-sources.txt, to the folder that both compilers read.
set -e
target="$1"
framework="$2"
[ -f "$framework" ] || { echo "prepare.sh: $framework missing (apt-get install android-framework-res)" >&2; exit 1; }

classes="$target/classes"
unpacked="$target/aar-unpacked"
mkdir -p "$classes" "$unpacked"
res_args=""
packages=""
jetified="$target/aar-jetified"
stale=""
for aar in "$target"/aar/*.aar; do
  dir="$unpacked/$(basename "$aar" .aar)"
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then stale="$stale $aar"; fi
done
# shellcheck disable=SC2086
[ -z "$stale" ] || java -cp "$3" scripts/Jetify.java "$jetified" $stale
for aar in "$target"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$unpacked/$name"
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$jetified/$name.aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qq -o "$dir/classes.jar" -d "$classes"
    # aapt (v1) knows ids declared as <item type="id">, not aapt2's <id> tag
    find "$dir" -path '*/res/values*' -name '*.xml' -exec sed -i 's#<id name="\([^"]*\)" */>#<item type="id" name="\1"/>#g' {} +
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls "$dir/res")" ]; then
    res_args="$res_args -S $dir/res"
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ -n "$pkg" ] && packages="$packages:$pkg"
  fi
done

gen="$target/generated-sources/r"
rm -rf "$gen"; mkdir -p "$gen"
# shellcheck disable=SC2086
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res $res_args \
  -I "$framework" -J "$gen" --extra-packages "${packages#:}" \
  -F "$target/resources.ap_"

# Robolectric reads the resource apk and manifest through this file on the test class path
config="$target/test-classes/com/android/tools"
mkdir -p "$config"
cat > "$config/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_custom_package=com.teldalix.live.sale
PROPS

sources="$target/app-sources"
rm -rf "$sources"; mkdir -p "$sources"
cp -r src/main/java/. "$sources"
grep -v -e '^#' -e '^[[:space:]]*$' excluded-sources.txt | while read -r file; do
  rm -rf "$sources/${file#src/main/java/}"
done
