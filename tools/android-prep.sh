#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (exec-maven-plugin), after
# maven-dependency-plugin has copied every AAR to target/aar-files/.
#  1. merges each AAR's classes.jar (+ libs/*.jar) into target/classes, so Kotlin, javac
#     and the test runtime all see them (target/classes is on all three classpaths);
#  2. copies each AAR's res/ to target/aar-res/<aar>/, dropping framework attributes
#     that the API-29 framework-res.apk used by Debian's aapt does not know (android:lStar ...);
#  3. runs aapt: R.java for the app package, the other project R packages (tools/r-packages.txt)
#     and every AAR package, and the binary resource table target/resources.ap_; javac compiles the
#     R sources straight into target/classes, so kotlinc reads small class files, not ~40 MB of source;
#  4. writes com/android/tools/test_config.properties for Robolectric (binary resources).
# Needs: bash, unzip, aapt + android-framework-res (Debian packages).
set -euo pipefail
APP_PKG="$1"
EXTRA_PKGS=$(grep -v "^#" "$(dirname "$0")/r-packages.txt" | paste -sd: -)
BASE="$(pwd)"; T="$BASE/target"
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "android-prep: aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
command -v unzip >/dev/null || { echo "android-prep: unzip missing: apt-get install unzip" >&2; exit 1; }

STAMP="$T/android-prep.stamp"
if [[ -f "$STAMP" && -f "$T/resources.ap_" && -f "$T/test-classes/com/android/tools/test_config.properties" ]] && \
   [[ -z "$(find "$BASE/src/main/res" "$BASE/src/main/AndroidManifest.xml" "$T/aar-files" "$BASE/pom.xml" "$BASE/tools/r-packages.txt" -newer "$STAMP" | head -1)" ]]; then
  echo "android-prep: up to date"; exit 0
fi

rm -rf "$T/lib-classes"; mkdir -p "$T/classes" "$T/lib-classes/META-INF" "$T/aar-res" "$T/generated-sources/r" "$T/test-classes/com/android/tools"

# --- 1. unpack AARs, merge classes ----------------------------------------------------------
for f in "$T"/aar-files/*.aar; do
  d="$T/aars/$(basename "$f" .aar)"
  [[ -d "$d" && "$d" -nt "$f" ]] || { rm -rf "$d"; mkdir -p "$d"; unzip -qo "$f" -d "$d"; }
done
PKGS=()
RES_ARGS=()
for d in "$T"/aars/*/; do
  name=$(basename "$d")
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [[ -f "$j" ]] || continue
    unzip -qo "$j" -d "$T/lib-classes" -x 'META-INF/*' || [[ $? == 11 ]]   # 11: nothing left after -x
    # Kotlin finds top-level functions through META-INF/*.kotlin_module; names collide across
    # AARs (e.g. several "release" modules), the file name itself does not matter: prefix it.
    tmp=$(mktemp -d)
    unzip -qo "$j" 'META-INF/*.kotlin_module' -d "$tmp" 2>/dev/null || true
    for km in "$tmp"/META-INF/*.kotlin_module; do
      [[ -f "$km" ]] && cp "$km" "$T/lib-classes/META-INF/${name}__$(basename "$j" .jar)__$(basename "$km")"
    done
    rm -rf "$tmp"
  done
  if [[ -f "$d/AndroidManifest.xml" ]]; then
    pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [[ -n "$pkg" ]] && PKGS+=("$pkg")
  fi
  if [[ -d "$d/res" ]] && [[ -n "$(ls -A "$d/res")" ]]; then
    rm -rf "$T/aar-res/$name"; cp -r "$d/res" "$T/aar-res/$name"
    RES_ARGS+=(-S "$T/aar-res/$name")
  fi
done

# --- 2. make AAPT2-era AAR resources digestible by AAPT1 (Android 10) + API-29 framework --
#  a) <macro name="x">v</macro> (AAPT2 only, Material >= 1.8): inline every @macro/x, drop the macros
#  b) <id name="x"/> (AAPT2 shorthand)          -> <item type="id" name="x"/>
#  c) <attr format=".." name="android:x"/>      -> <attr name="android:x"/> (aapt1: "already defined")
#  d) framework attrs unknown to API 29 (android:lStar ...): drop <attr>, <item> and XML attributes
#  e) res/*-v30 .. *-v39 folders: need the API 30+ framework; dropped (SDK-35 runtime falls back to -v29 and lower)
#  f) "@id/x" forward references (fine in AAPT2) -> "@+id/x"
#  g) <dimen name="x">30%</dimen> ("Fraction types not allowed") -> <item name="x" type="dimen">30%</item>
KNOWN="$T/fw-attrs.txt"
[[ -s "$KNOWN" ]] || aapt dump resources "$FW" 2>/dev/null \
  | sed -n 's/.*spec resource 0x[0-9a-f]* android:attr\/\([A-Za-z0-9_]*\): flags=0x4.*/\1/p' | sort -u > "$KNOWN"
find "$T/aar-res" -mindepth 2 -maxdepth 2 -type d -regex '.*-v3[0-9]' -exec rm -rf {} +
MACROS="$T/macros.sed"; : > "$MACROS"
grep -rhoE '<macro name="[^"]+">[^<]*</macro>' "$T/aar-res" 2>/dev/null \
  | sed -E 's#<macro name="([^"]+)">([^<]*)</macro>#s|@macro/\1\\b|\2|g#' >> "$MACROS" || true
find "$T/aar-res" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
  -e '/<macro name="[^"]*">[^<]*<\/macro>/d' \
  -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
  -e 's#"@id/#"@+id/#g' \
  -e 's#<dimen name="([^"]+)">([^<]*%)</dimen>#<item name="\1" type="dimen">\2</item>#g'
if [[ -s "$MACROS" ]]; then
  for pass in 1 2; do { grep -rlF "@macro/" "$T/aar-res" || true; } | xargs -r sed -i -E -f "$MACROS"; done
fi
USED=$(grep -rhoE '(name="android:[a-z][A-Za-z0-9_]*"|[[:space:]]android:[a-z][A-Za-z0-9_]*=)' "$T/aar-res" 2>/dev/null \
  | sed -E 's/.*android:([A-Za-z0-9_]+).*/\1/' | sort -u || true)
UNKNOWN=$(comm -23 <(echo "$USED") "$KNOWN" || true)
if [[ -n "$UNKNOWN" ]]; then
  echo "android-prep: removing framework attrs unknown to API 29: $(echo $UNKNOWN)"
  # a styleable entry <attr name="android:X"/> becomes <attr name="compat_android_X"/>, so the index
  # field R.styleable.Foo_android_X that library code reads still exists (see the R.txt step)
  mkdir -p "$T/aar-res/zz-compat-attrs/values"
  { echo '<resources>'
    for a in $UNKNOWN; do echo "  <attr name=\"compat_android_$a\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>"; done
    echo '</resources>'; } > "$T/aar-res/zz-compat-attrs/values/compat_attrs.xml"
  RES_ARGS+=(-S "$T/aar-res/zz-compat-attrs")
  for a in $UNKNOWN; do
    grep -rlE "android:$a\b" "$T/aar-res" | while read -r f; do
      sed -i -E \
        -e "s/<attr name=\"android:$a\"[^>]*\/>/<attr name=\"compat_android_$a\"\/>/" \
        -e "/<item name=\"android:$a\"[^>]*>.*<\/item>/d" \
        -e "s/[[:space:]]+android:$a=\"[^\"]*\"//g" "$f"
    done
  done
fi

# --- 3. aapt -----------------------------------------------------------------------------
# aapt writes the full R.java only for the app package and the extra app-module packages
# (all share one resource table). Every AAR package gets a small R.java with just the symbols
# listed in that AAR's R.txt, with the app's final ids (what AGP does for non-namespaced libs):
# one full R per AAR package would be ~45k lines x ~80 packages = ~190 MB of Java.
R_DIR="$T/generated-sources/r"
rm -rf "$R_DIR" "$T/r-txt"; mkdir -p "$R_DIR" "$T/r-txt"
ASSETS=(); [[ -d "$BASE/src/main/assets" ]] && ASSETS=(-A "$BASE/src/main/assets")
EXTRA_ARGS=(); [[ -n "$EXTRA_PKGS" ]] && EXTRA_ARGS=(--extra-packages "$EXTRA_PKGS")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -S "$BASE/src/main/res" "${RES_ARGS[@]}" "${ASSETS[@]}" \
  -I "$FW" \
  -J "$R_DIR" --output-text-symbols "$T/r-txt" "${EXTRA_ARGS[@]}" \
  -F "$T/resources.ap_"
APP_RTXT="$T/r-txt/R.txt"
NPKG=0
for pkg in $(printf '%s\n' "${PKGS[@]}" | sort -u); do
  case ":$APP_PKG:$EXTRA_PKGS:" in *":$pkg:"*) continue;; esac
  files=()
  for d in "$T"/aars/*/; do
    [[ -f "$d/R.txt" && -f "$d/AndroidManifest.xml" ]] || continue
    grep -q "package=\"$pkg\"" "$d/AndroidManifest.xml" && files+=("$d/R.txt")
  done
  ((${#files[@]})) || continue
  out="$R_DIR/${pkg//.//}/R.java"; mkdir -p "$(dirname "$out")"
  cat "${files[@]}" | awk -v pkg="$pkg" -v app="$APP_RTXT" '
    BEGIN { while ((getline l < app) > 0) { split(l, f, " "); k = f[2] " " f[3];
              v = l; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); jt[k] = f[1]; val[k] = v } }
    { k = $2 " " $3
      if (!(k in val) && $2 == "styleable") { c = k; sub(/_android_/, "_compat_android_", c); if (c in val) { jt[k] = jt[c]; val[k] = val[c] } }
      if (k in seen || !(k in val)) next; seen[k] = 1; n[$2]++; body[$2] = body[$2] \
        "    public static " (jt[k] == "int[]" ? "int[]" : "int") " " $3 " = " val[k] ";\n" }
    END { print "package " pkg ";\npublic final class R {"
          for (t in body) print "  public static final class " t " {\n" body[t] "  }"
          print "}" }' > "$out"
  NPKG=$((NPKG+1))
done

# R classes that the tree itself holds stay the tree's
for f in $(cd "$R_DIR" && find . -name R.java); do
  [[ -f "$BASE/src/main/java/$f" ]] && rm "$R_DIR/$f"
done
rm -rf "$T/r-classes"; mkdir -p "$T/r-classes"
find "$R_DIR" -name '*.java' > "$T/r-sources.txt"
javac -nowarn -encoding UTF-8 -J-Xmx4g -d "$T/r-classes" @"$T/r-sources.txt"
# library and R classes go into target/classes; prep-classes.txt lists them (tools/recompute-excludes.py
# keeps these and drops the project classes between rounds)
cp -r "$T/lib-classes/." "$T/r-classes/." "$T/classes/"
(cd "$T/lib-classes" && find . -type f; cd "$T/r-classes" && find . -type f) | sed 's#^\./##' | sort -u > "$T/prep-classes.txt"

# --- 4. Robolectric test config ----------------------------------------------------------
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=$APP_PKG
EOF
touch "$STAMP"
echo "android-prep: $(ls "$T"/aars | wc -l) AARs; full R for $APP_PKG ${EXTRA_PKGS//:/ }; R from R.txt for $NPKG AAR packages"
