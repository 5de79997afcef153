#!/usr/bin/env bash
# Run by Maven at generate-sources: unpacks the AARs that maven-dependency-plugin copied (classes into
# target/classes, test AARs into target/test-classes), then has Debian's aapt make R and the binary
# resources that Robolectric reads.
set -euo pipefail
t=$PWD/target
res=() packages=()
mkdir -p "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r"
for aar in "$t"/aar/*.aar "$t"/aar-test/*.aar; do
  dir=$t/unpacked/$(basename "$aar" .aar)
  mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
  out=$t/classes
  [[ $aar == */aar-test/* ]] && out=$t/test-classes
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
  done
  if [ -d "$dir/res" ] && [[ $out == */classes ]]; then
    # aapt v1 pitfalls, patched in the unpacked copies only
    find "$dir/res" -name '*.xml' -exec sed -i -E 's/<id name=/<item type="id" name=/;
      s/<attr format="[^"]*" name="android:/<attr name="android:/; s/"@id\//"@+id\//g' {} +
    res+=(-S "$dir/res")
    packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)")
  fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
  -J "$t/generated-sources/r" --extra-packages "$(IFS=:; echo "${packages[*]}")" -F "$t/resources.ap_"
find "$t/generated-sources/r" -name R.java ! -path '*/com/taltato/kyuubimask/*' \
  -exec sed -i 's/public static final int/public static int/' {} +
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$t/resources.ap_
android_custom_package=com.taltato.kyuubimask
EOF
