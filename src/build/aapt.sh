#!/bin/bash
# Runs in generate-sources, after maven-dependency-plugin copied every AAR
# dependency to target/aar/. It
#  1. unzips each AAR and extracts its classes.jar into target/classes, so javac,
#     kotlinc and surefire all see the AndroidX/Material classes;
#  2. runs Debian's aapt (v1) over the app's res/ plus every AAR's res/, writing the
#     app's R.java (constant ids) into target/generated-sources/r, the symbol table
#     target/R.txt, and the resources apk target/resources.ap_ that Robolectric
#     loads (see src/test/resources/com/android/tools/test_config.properties);
#  3. writes an R.java for each AAR package holding only that AAR's own symbols
#     (its R.txt) with the ids from target/R.txt, as the Android Gradle plugin does.
set -euo pipefail
T=${1:-target} R=${1:-target}/generated-sources/r
mkdir -p "$T/classes" "$R" "$T/aar-ids/values"
res=(-S src/main/res)
# Only the AARs copied by this build count: drop what an earlier build unpacked.
find "$T/aar" -mindepth 1 -maxdepth 1 -type d -exec rm -rf {} +
for aar in "$T"/aar/*.aar; do
  d=${aar%.aar}
  unzip -qo "$aar" -d "$d"
  rm "$aar"
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d "$T/classes"; fi
  if [ -d "$d/res" ]; then
    res+=(-S "$d/res")
    # aapt2-era values.xml that aapt v1 rejects: <id name=".."/> short form, and
    # format="" on android: attrs inside declare-styleable ("already been defined").
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
  fi
done
# aapt v1 cannot resolve a layout's @id/x that is declared (@+id/x) further down
# the same file: declare every @+id up front.
{ echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_]+' src/main/res "$T"/aar/*/res | sort -u |
    sed -E 's#@\+id/(.*)#<item type="id" name="\1"/>#'
  echo '</resources>'; } > "$T/aar-ids/values/ids.xml"
aapt package -f -m --auto-add-overlay --no-crunch \
  -M src/main/AndroidManifest.xml "${res[@]}" -S "$T/aar-ids" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$R" -F "$T/resources.ap_" --output-text-symbols "$T"
for d in "$T"/aar/*/; do
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -z "$pkg" ] || [ ! -s "$d/R.txt" ]; then continue; fi
  mkdir -p "$R/${pkg//.//}"
  awk -v pkg="$pkg" '
    FNR == NR { val[$2 " " $3] = substr($0, index($0, $4)); next }
    ($2 " " $3) in val {
      if (!($2 in body)) order[++n] = $2
      body[$2] = body[$2] "    public static final " $1 " " $3 " = " val[$2 " " $3] ";\n" }
    END { print "package " pkg ";\npublic final class R {"
          for (i = 1; i <= n; i++) printf "  public static final class %s {\n%s  }\n", order[i], body[order[i]]
          print "}" }' "$T/R.txt" "$d/R.txt" > "$R/${pkg//.//}/R.java"
done
