#!/bin/bash
# Android resources for a Maven build, run by exec-maven-plugin at generate-sources.
#  in : src/main/AndroidManifest.xml, src/main/res, src/main/assets, the unpacked AARs in $AAR_DIR
#  out: $R_DIR/**/R.java       R for the app package and for every AAR package that has resources
#       $OUT/resources.apk     binary resources (resources.arsc + compiled XML + assets) for Robolectric
#       $OUT/assets            merged assets (app first, then AARs)
#       $TEST_CONFIG_DIR/test_config.properties   Robolectric's "build system API" file
# env: BASEDIR TARGET AAR_DIR R_DIR APP_PACKAGE FRAMEWORK_RES TEST_CONFIG_DIR
#      FRAMEWORK_SDK (API level of FRAMEWORK_RES, default 29 = Debian's android-framework-res)
#      MIN_SDK TARGET_SDK (default 24 / 35)
#      EXTRA_R_PACKAGES  colon-separated packages that get a full copy of the app R (aapt --extra-packages),
#                        for in-app library modules that have no AAR/R.txt (e.g. company.librate)
set -euo pipefail
export LC_ALL=C
: "${BASEDIR:?}" "${TARGET:?}" "${AAR_DIR:?}" "${R_DIR:?}" "${APP_PACKAGE:?}" "${FRAMEWORK_RES:?}" "${TEST_CONFIG_DIR:?}"
FRAMEWORK_SDK=${FRAMEWORK_SDK:-29}
MIN_SDK=${MIN_SDK:-24}
TARGET_SDK=${TARGET_SDK:-35}
AAPT=${AAPT:-aapt}
OUT=$TARGET/android
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
APP_RES=$BASEDIR/src/main/res
APP_ASSETS=$BASEDIR/src/main/assets
SRC_JAVA=${SRC_JAVA:-$BASEDIR/src/main/java}   # the compile set (build-tools/source-set.sh)
HERE=$(cd "$(dirname "$0")" && pwd)

command -v "$AAPT" >/dev/null || { echo "android-res: '$AAPT' not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "android-res: framework $FRAMEWORK_RES missing: apt-get install android-framework-res" >&2; exit 1; }

# ---- up-to-date check (second build: nothing to do) -------------------------------------------
STAMP=$OUT/.stamp
STAMP_TEXT="$FRAMEWORK_RES $FRAMEWORK_SDK $MIN_SDK $TARGET_SDK $APP_PACKAGE ${EXTRA_R_PACKAGES:-}"
if [ -f "$STAMP" ] && [ "$(cat "$STAMP")" = "$STAMP_TEXT" ] && [ -d "$R_DIR" ] && [ -f "$TEST_CONFIG_DIR/test_config.properties" ] && \
   [ -z "$(find "$MANIFEST" "$APP_RES" "$APP_ASSETS" "$AAR_DIR" "$HERE" -newer "$STAMP" -print -quit 2>/dev/null)" ] && \
   [ -z "$(find "$SRC_JAVA" -name R.java -newer "$STAMP" -print -quit)" ]; then
  echo "android-res: up to date"; exit 0
fi
rm -rf "$OUT" "$R_DIR"; mkdir -p "$OUT/aar-res" "$OUT/assets" "$R_DIR" "$TEST_CONFIG_DIR"

# AAR resources are written for aapt2; rewrite the few aapt2-only constructs for aapt v1 (in the copy).
aapt1_compat() { # dir
  local dir=$1 vals sedf
  # layouts may reference an id declared further down (aapt2 allows it, aapt v1: "No resource found")
  find "$dir" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r sed -i 's#"@id/#"@+id/#g'
  vals=$(find "$dir" -path '*/values*/*.xml')
  [ -n "$vals" ] || return 0
  # <id name="x"/>  ->  <item type="id" name="x"/>            (aapt v1: "Found tag id where item is expected")
  # <attr format="dimension" name="android:translationX"/> -> no format  ("has already been defined")
  # <dimen name="x">30%</dimen> -> <item type="dimen"> (aapt v1: "Fraction types not allowed")
  sed -i -E -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
            -e 's#<dimen name="([^"]+)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen">\2</item>#g' \
            -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
            -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' $vals
  if (( FRAMEWORK_SDK < 31 )); then
    # androidx.core >= 1.7 lists android:lStar (API 31) in styleable ColorStateListItem in values/;
    # drop it here; rtxt2java.awk gives androidx.core.R the field anyway, as an alias of app:lStar.
    sed -i '/<attr name="android:lStar"\/>/d' $vals
  fi
  # <macro name="m">value</macro> (material >= 1.7): inline every @macro/m, then drop the definitions
  if grep -q '<macro name=' $vals; then
    sedf=$OUT/macros.sed
    grep -h '<macro name=' $vals | sed -E 's#.*<macro name="([^"]+)">([^<]*)</macro>.*#s~@macro/\1([^A-Za-z0-9_.]|$)~\2\\1~g#' > "$sedf"
    for _ in 1 2 3 4 5; do
      grep -rlq '@macro/' "$dir" || break
      grep -rl '@macro/' "$dir" | xargs sed -i -E -f "$sedf"
    done
    sed -i '/<macro name=/d' $vals
    rm -f "$sedf"
  fi
}

# ---- 1. AAR resources, highest priority first --------------------------------------------------
# aapt v1: with several -S the first one wins.  App first, then AARs: a library that depends on others
# normally ships a larger R.txt (it lists its dependencies' symbols too), so larger R.txt first.
mapfile -t AARS < <(for d in "$AAR_DIR"/*/; do
  n=0; [ -f "$d/R.txt" ] && n=$(wc -l < "$d/R.txt"); echo "$n ${d%/}"; done | sort -k1,1nr -k2 | cut -d' ' -f2-)

S_ARGS=(-S "$APP_RES")
declare -A LIB_RTXT=()   # library package -> its AARs' R.txt files
SKIPPED_DIRS=0
for d in "${AARS[@]}"; do
  name=$(basename "$d")
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" 2>/dev/null | head -1 | cut -d'"' -f2 || true)
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    dst=$OUT/aar-res/$name
    mkdir -p "$dst"
    for sub in "$d"/res/*/; do
      q=$(basename "$sub")
      # a framework older than the folder's -vNN qualifier does not know the attributes/colours used there
      if [[ $q =~ -v([0-9]+)$ ]] && (( BASH_REMATCH[1] > FRAMEWORK_SDK )); then SKIPPED_DIRS=$((SKIPPED_DIRS+1)); continue; fi
      cp -r "$sub" "$dst/"
    done
    aapt1_compat "$dst"
    S_ARGS+=(-S "$dst")
  fi
  # R for every library package that has symbols, unless the sources already hold a fixed R.java
  if [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ] && [ -s "$d/R.txt" ]; then
    if [ -f "$SRC_JAVA/${pkg//.//}/R.java" ]; then
      echo "android-res: $pkg.R comes from src/main/java (fixed ids, checked below): not generated"
    else
      LIB_RTXT[$pkg]="${LIB_RTXT[$pkg]:-} $d/R.txt"
    fi
  fi
  [ -d "$d/assets" ] && cp -rn "$d/assets/." "$OUT/assets/" 2>/dev/null || true
done
# app assets win over AAR assets
[ -d "$APP_ASSETS" ] && cp -r "$APP_ASSETS/." "$OUT/assets/"

# ---- 2. aapt: app R.java, R.txt of the merged table, resources.apk (with the merged assets) -------
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
    --min-sdk-version "$MIN_SDK" --target-sdk-version "$TARGET_SDK" \
    -M "$MANIFEST" "${S_ARGS[@]}" -A "$OUT/assets" -I "$FRAMEWORK_RES" \
    -J "$R_DIR" ${EXTRA_R_PACKAGES:+--extra-packages "$EXTRA_R_PACKAGES"} --output-text-symbols "$OUT" \
    -F "$OUT/resources.apk" 2> "$OUT/aapt.log" || { cat "$OUT/aapt.log" >&2; exit 1; }
grep -v -e '^ResourceType W' -e 'has no default translation' -e '^\s*$' "$OUT/aapt.log" | head -20 || true

# ---- 2a. library R classes: the library's own symbols (its R.txt) with the merged ids -------------
# (aapt --extra-packages would write the WHOLE table into every package: 30 packages -> 80 MB of R.java)
for pkg in "${!LIB_RTXT[@]}"; do
  mkdir -p "$R_DIR/${pkg//.//}"
  # shellcheck disable=SC2086
  cat ${LIB_RTXT[$pkg]} > "$OUT/lib-R.txt"
  awk -v pkg="$pkg" -f "$HERE/rtxt2java.awk" "$OUT/lib-R.txt" "$OUT/R.txt" > "$R_DIR/${pkg//.//}/R.java"
done
rm -f "$OUT/lib-R.txt"

# ---- 2b. fixed-id R.java files in the sources must match the table aapt just built -------------
rjava_ids() { awk '/static final class [a-z_]+ *\{/ { match($0, /class [a-z_]+/); t = substr($0, RSTART + 6, RLENGTH - 6) }
  t != "styleable" && /static final int [A-Za-z0-9_]+ *= *-?[0-9]+;/ {
    match($0, /int [A-Za-z0-9_]+/); n = substr($0, RSTART + 4, RLENGTH - 4)
    match($0, /= *-?[0-9]+/); printf "%s %s 0x%08x\n", t, n, substr($0, RSTART + 1, RLENGTH - 1) + 0 }' "$1"; }
awk '$1 == "int" { print $2, $3, $4 }' "$OUT/R.txt" | sort > "$OUT/R.ids"
while IFS= read -r fixed; do
  bad=$(rjava_ids "$fixed" | sort | comm -23 - "$OUT/R.ids" | head -3)
  if [ -n "$bad" ]; then
    echo "android-res: ERROR $fixed holds ids that aapt did not assign, e.g.:" >&2
    echo "$bad" | sed 's/^/    /' >&2
    echo "  pin them with build-tools/r2public.sh (res/values/public.xml) or delete the file (it is generated)" >&2
    exit 1
  fi
done < <(find "$SRC_JAVA" -name R.java)

# ---- 3. Robolectric build-system API file -------------------------------------------------------
cat > "$TEST_CONFIG_DIR/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_resource_apk=$OUT/resources.apk
android_custom_package=$APP_PACKAGE
EOF
echo "$STAMP_TEXT" > "$STAMP"
echo "android-res: ${#S_ARGS[@]} -S args ($(( ${#S_ARGS[@]} / 2 )) res dirs, $SKIPPED_DIRS AAR res folders newer than API $FRAMEWORK_SDK skipped)," \
     "R for $APP_PACKAGE + ${#LIB_RTXT[@]} library packages ($(du -sh "$R_DIR" | cut -f1) of R.java), $(du -h "$OUT/resources.apk" | cut -f1) resources.apk"
