#!/usr/bin/env bash
# Build step run by Maven (exec-maven-plugin, phase generate-sources) from the project base dir.
#  1. links the sources named in sources.list (and every outside-code replacement under stubs/libs) into
#     target/listed-src, the only source root the compilers see;
#  2. unpacks the library AARs copied to target/aar, puts their classes on the classpath (target/classes,
#     target/test-classes for test-only AARs) and rewrites the few aapt2-only constructs Debian's aapt 1 can't read;
#  3. compiles src/main/res (+ library res, + src/main/assets) with Debian's aapt into target/aapt/resources.ap_
#     (read by Robolectric through test_config.properties) and writes the R classes;
#  4. writes BuildConfig for the app and for ugckit with BASE_URL = $1 (the pom's tnatan.base.url setting).
set -euo pipefail
BASE_URL=${1:?base url}
T=target
MANIFEST=src/main/AndroidManifest.xml
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
UNPACKED=$T/aar-unpacked
GEN=$T/generated-sources/aapt
LISTED=$T/listed-src
command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }

# 1. listed sources
rm -rf "$LISTED"; mkdir -p "$LISTED"
shopt -s globstar nullglob
link_tree() { # root pattern
  local root=$1 pat=$2 f
  for f in "$root"/$pat; do
    [ -f "$f" ] || continue
    case "$f" in *.java|*.kt) ;; *) continue;; esac
    mkdir -p "$LISTED/$(dirname "${f#"$root"/}")"
    ln -sf "$PWD/$f" "$LISTED/${f#"$root"/}"
  done
}
while read -r pat; do
  pat=${pat%%#*}; pat=$(echo "$pat" | xargs)
  [ -n "$pat" ] && link_tree src/main/java "$pat"
done < sources.list
[ -d stubs/libs ] && link_tree stubs/libs '**'
shopt -u globstar nullglob

unzip_to() { # zip dest
  if command -v unzip >/dev/null; then unzip -q -o "$1" -d "$2"; else (mkdir -p "$2" && cd "$2" && jar xf "$OLDPWD/$1"); fi
}

# 2. AARs
rm -rf "$UNPACKED" "$GEN" "$T/aapt"
mkdir -p "$UNPACKED" "$GEN" "$T/aapt" "$T/classes" "$T/test-classes"
RES_ARGS=(); PACKAGES=(com.tencent.qcloud.ugckit com.facebook com.androidadvance.topsnackbar)
for scope in compile runtime provided system test; do
  for aar in "$T/aar/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir="$UNPACKED/$name"
    unzip_to "$aar" "$dir"
    if [ "$scope" = test ]; then out=$T/test-classes; else out=$T/classes; fi
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip_to "$jar" "$out"
    done
    [ "$scope" = test ] && continue
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then RES_ARGS+=(-S "$dir/res"); fi
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && PACKAGES+=("$pkg")
  done
done
rm -rf "$T/classes/META-INF/MANIFEST.MF" "$T/test-classes/META-INF/MANIFEST.MF"

# aapt 1 (API 29) can't parse a few aapt2-only constructs of newer AARs
if [ ${#RES_ARGS[@]} -gt 0 ]; then
  find "$UNPACKED"/*/res -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="\1"/g' \
    -e 's/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="\1"/g' \
    -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
  find "$UNPACKED"/*/res -path '*/layout*' -name '*.xml' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
fi

# 3. resources
ASSET_ARGS=()
[ -d src/main/assets ] && ASSET_ARGS=(-A src/main/assets)
aapt package -f -m --auto-add-overlay \
  -M "$MANIFEST" -S src/main/res "${RES_ARGS[@]}" "${ASSET_ARGS[@]}" \
  -I "$FRAMEWORK" \
  -J "$GEN" -F "$T/aapt/resources.ap_" 2>&1 | { grep -v -e '^nothing matches overlay file' -e 'for flavor' || true; }
[ "${PIPESTATUS[0]}" = 0 ] || { echo "aapt failed" >&2; exit 1; }

# Library code needs an R class in its own package; each is an empty subclass of the app's R (static fields
# resolve through the superclass), instead of aapt --extra-packages writing full copies.
APP_PKG=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
APP_R="$GEN/${APP_PKG//.//}/R.java"
sed -i 's/public static final class /public static class /' "$APP_R"
# aapt 1 has no "navigation" resource type: navigation graphs live in res/xml, and R.navigation
# repeats their R.xml ids so code can use R.navigation.<graph> (NavInflater only reads the XML).
NAV=""
for f in src/main/res/xml/*.xml; do
  [ -f "$f" ] && grep -q '<navigation' "$f" || continue
  n=$(basename "$f" .xml)
  v=$(sed -n "/class xml {/,/}/s/.* int $n=\(0x[0-9a-f]*\);/\1/p" "$APP_R")
  NAV="$NAV        public static final int $n=$v;\n"
done
[ -n "$NAV" ] && sed -i '$ d' "$APP_R" && printf "    public static class navigation {\n$NAV    }\n}\n" >> "$APP_R"
TYPES=$(sed -n 's/^ *public static class \([A-Za-z_]*\) {.*/\1/p' "$APP_R")
for pkg in $(printf '%s\n' "${PACKAGES[@]}" | sort -u); do
  [ "$pkg" = "$APP_PKG" ] && continue
  mkdir -p "$GEN/${pkg//.//}"
  {
    echo "package $pkg;"
    echo "public final class R {"
    for t in $TYPES; do echo "    public static final class $t extends $APP_PKG.R.$t {}"; done
    echo "}"
  } > "$GEN/${pkg//.//}/R.java"
done

# 4. BuildConfig
for pkg in "$APP_PKG" com.tencent.qcloud.ugckit; do
  mkdir -p "$GEN/${pkg//.//}"
  cat > "$GEN/${pkg//.//}/BuildConfig.java" <<JAVA
package $pkg;
/** Written by tools/android-res.sh from the pom's settings. */
public final class BuildConfig {
    public static final boolean DEBUG = true;
    public static final String APPLICATION_ID = "$APP_PKG";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
    /** Backend base URL (ends with '/'); setting tnatan.base.url in pom.xml. */
    public static final String BASE_URL = "$BASE_URL";
}
JAVA
done
