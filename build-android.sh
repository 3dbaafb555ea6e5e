#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AndroidX and Material AARs onto the class
# paths, turns each city's SQL file into its database asset, compiles the resources with Debian's
# aapt into a resource apk (R for the app and for each library package), and points Robolectric at
# the manifest and that apk.
set -euo pipefail
shopt -s nullglob
cd "$(dirname "$0")"
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes $T/assets $T/generated-sources/r $T/aar-unpacked

# AARs: classes into target/classes (test-only ones into target/test-classes), res kept for aapt
for scope in main test; do
  [ "$scope" = main ] && classes=$T/classes || classes=$T/test-classes
  for aar in $(find $T/aar/$scope -name '*.aar' 2>/dev/null); do
    dir=$T/aar-unpacked/$(basename "$aar" .aar)
    [ -d "$dir" ] && continue
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d $classes
    done
    [ "$scope" = main ] && [ -d "$dir/res" ] || { rm -rf "$dir/res"; continue; }
    # aapt v1 reads only API 29 resources and the older forms of a few tags
    rm -rf "$dir"/res/*-v3?
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i \
      -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="\(android:[A-Za-z]*\)"#<attr name="\1"#g' \
      -e 's#<dimen name="\([^"]*\)">\([^<]*%\)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g' {} +
    find "$dir/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
  done
done

# City databases: one SQL file each, built into the asset named like the city
for sql in src/main/sql/*.sql; do
  db=$T/assets/$(basename "$sql" .sql)
  if [ ! -f "$db" ] || [ "$sql" -nt "$db" ]; then
    rm -f "$db"
    sqlite3 "$db" < "$sql"
  fi
done
[ -d src/main/assets ] && cp -r src/main/assets/. $T/assets/

# Resources: the app's res overlays the libraries'
res_args=(); packages=()
for dir in $T/aar-unpacked/*/; do
  [ -d "$dir/res" ] || continue
  res_args+=(-S "$dir/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -A $T/assets -I $FRAMEWORK --extra-packages "$extra" -J $T/generated-sources/r -F $T/resources.ap_

mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.norlarix.citymetro
EOF
