#!/usr/bin/env bash
# The Android build steps Maven has no plugin for. maven-antrun-plugin runs this in
# the generate-sources phase (see pom.xml), after maven-dependency-plugin:list wrote
# target/aars-main.txt (compile+runtime AARs) and target/aars-test.txt (all AARs):
#   1. unpack each AAR to target/aar/{main,test}/<groupId>.<artifactId>-<version>/
#   2. extract its classes.jar (and libs/*.jar) into target/classes (main AARs) or
#      target/test-classes (test-only AARs, e.g. androidx.test:monitor from Robolectric)
#   3. aapt (Debian's v10) against Debian's framework-res.apk (API 29): R.java for the
#      app package and for every AAR package, and target/resources.ap_ for Robolectric.
# Usage: prepare-android.sh <project basedir> <build dir> [jar tool]
set -euo pipefail
export LC_ALL=C
basedir=$1
build=$2
jar=${3:-jar}
aapt=${AAPT:-aapt}
framework_res=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
manifest=$basedir/src/main/AndroidManifest.xml

command -v "$aapt" >/dev/null ||
    { echo "prepare-android: aapt not found; run scripts/install-build-deps.sh" >&2; exit 1; }
[ -f "$framework_res" ] ||
    { echo "prepare-android: $framework_res not found; run scripts/install-build-deps.sh" >&2; exit 1; }

# extract <zip> into <dir>: unzip is much faster than one JVM per jar, jar is always there
extract() {
    if command -v unzip >/dev/null; then unzip -qo "$1" -d "$2"; else (cd "$2" && "$jar" xf "$1"); fi
}

# "name path" for each AAR in a dependency:list file (name = groupId.artifactId-version)
list_aars() {
    sed -n 's#^ *\([^: ]*\):[^: ]*:aar:.*:\(/.*\.aar\).*$#\1 \2#p' "$1" |
        while read -r group path; do echo "$group.$(basename "$path" .aar) $path"; done
}

# AARs are built for aapt2; rewrite the two aapt2-only forms found in their values that
# aapt 1 rejects (on the unpacked copy only):
#   <id name="x"/>                            -> <item type="id" name="x"/>
#     ("Found tag id where item is expected": lifecycle 2.3, savedstate 1.1)
#   <attr format="f" name="android:x"/> in a declare-styleable -> <attr name="android:x"/>
#     ("Attribute "android:x" has already been defined": constraintlayout 2.1)
fix_res_for_aapt1() {
    [ -d "$1/res" ] || return 0
    find "$1/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
}

# 1 + 2
list_aars "$build/aars-main.txt" | sort > "$build/aars-main.lst"
list_aars "$build/aars-test.txt" | sort | join -v1 - "$build/aars-main.lst" > "$build/aars-test.lst"
for scope in main test; do
    case $scope in main) classes=$build/classes ;; test) classes=$build/test-classes ;; esac
    mkdir -p "$build/aar/$scope" "$classes"
    # an AAR left from an older dependency set: drop it, and the classes copied from it
    for dir in "$build/aar/$scope"/*/; do
        [ -d "$dir" ] || continue
        name=$(basename "$dir")
        if ! awk -v n="$name" '$1 == n { found = 1 } END { exit !found }' "$build/aars-$scope.lst" ||
           [ "$0" -nt "$dir/.unpacked" ]; then
            echo "prepare-android: $name changed or gone: cleaning $classes"
            rm -rf "$dir" "$classes"; mkdir -p "$classes"
            rm -f "$build/aar/$scope"/*/.classes-copied
        fi
    done
    while read -r name path; do
        dir=$build/aar/$scope/$name
        if [ ! -f "$dir/.unpacked" ]; then
            rm -rf "$dir"; mkdir -p "$dir"
            extract "$path" "$dir"
            fix_res_for_aapt1 "$dir"
            touch "$dir/.unpacked"
        fi
        if [ ! -f "$dir/.classes-copied" ]; then
            for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
                [ -f "$j" ] && extract "$j" "$classes"
            done
            touch "$dir/.classes-copied"
        fi
    done < "$build/aars-$scope.lst"
done

# 3: resources. App res first: of several -S dirs, aapt lets the leftmost win.
gen=$build/generated-sources/aapt
rm -rf "$gen"; mkdir -p "$gen"
res_args=(-S "$basedir/src/main/res")
packages=()
while read -r name path; do
    dir=$build/aar/main/$name
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
    fi
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)
    [ -n "$pkg" ] && packages+=("$pkg")
done < "$build/aars-main.lst"
# the databinding stand-in in stubs/ reads its dataBinding id from this package's R
packages+=(androidx.databinding.library)
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)

set -x
"$aapt" package -f -m --auto-add-overlay \
    -M "$manifest" \
    -I "$framework_res" \
    "${res_args[@]}" \
    -J "$gen" \
    --extra-packages "$extra" \
    -F "$build/resources.ap_"
# aapt 1 refuses non-ASCII asset names ("Invalid filename"): add assets/ to the package with jar
if [ -d "$basedir/src/main/assets" ]; then
    (cd "$basedir/src/main" && LC_ALL=C.UTF-8 "$jar" ufM "$build/resources.ap_" assets)
fi
