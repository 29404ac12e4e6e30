#!/usr/bin/env bash
# Run by Maven (generate-sources): puts the classes of the Android libraries (aars) on the classpath
# and makes R.java and target/resources.ap_ (resources + assets, read by Robolectric) with Debian's aapt.
set -euo pipefail
cd "$(dirname "$0")"
T=target
rm -rf $T/aar $T/generated-sources/r
mkdir -p $T/aar $T/classes $T/test-classes $T/generated-sources/r
classes() { # aar dir, destination
    unzip -qqo "$1/classes.jar" -x 'META-INF/*' -d "$2" 2>/dev/null || [ $? = 11 ]
    for j in "$1"/libs/*.jar; do
        if [ -e "$j" ]; then unzip -qqo "$j" -x 'META-INF/*' -d "$2" 2>/dev/null || [ $? = 11 ]; fi
    done
}
res=(); pkgs=()
for f in $T/aars/*.aar; do
    d=$T/aar/$(basename "$f" .aar)
    unzip -qo "$f" -d "$d"
    classes "$d" $T/classes
    case "$d" in */support-*) continue;; esac   # the old support library lends ARouter classes only
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    [ -d "$d/res" ] || continue
    # aapt v1 reads neither aapt2's short id items, formats on android: attrs, nor forward @id references
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
    find "$d/res" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    res+=(-S "$d/res")
done
for f in $T/test-aars/*.aar; do
    [ -e "$T/aars/$(basename "$f")" ] && continue
    d=$T/aar/test-$(basename "$f" .aar)
    unzip -qo "$f" -d "$d"
    classes "$d" $T/test-classes
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" -A src/main/assets \
    -J $T/generated-sources/r --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F $T/resources.ap_
