#!/usr/bin/env bash
# Unpacks the AAR dependencies onto the class paths and makes R and the resource table with
# Debian's aapt (no Android SDK or Gradle here). Run by maven-antrun-plugin in generate-sources.
set -euo pipefail
framework_res="$1"
app_pkg=com.vr9.cv62.tvl
own_r_pkgs=(com.raldator.educationofficialdoc.ui)
# The first commit holds these two R classes with their numbers: aapt must not write them again.
kept_r_pkgs=" androidx.cardview androidx.lifecycle.viewmodel.savedstate "
top=$(pwd)
t="$top/target"
mkdir -p "$t/classes" "$t/test-classes" "$t/generated-sources/r" "$t/android" "$t/aars/unpacked"

unpack() { # aar dir, classes dir
    local aar="$1" out="$2" d
    d="$t/aars/unpacked/$(basename "$aar" .aar)"
    if [ ! -d "$d" ]; then
        mkdir -p "$d" && unzip -q -o "$aar" -d "$d"
    fi
    for jar in "$d/classes.jar" "$d"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$out"
    done
    echo "$d"
}

res_args=(-S "$top/src/main/res")
extra=("${own_r_pkgs[@]}")
for aar in "$t"/aars/main/*.aar; do
    d=$(unpack "$aar" "$t/classes")
    [ -d "$d/res" ] && res_args+=(-S "$d/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
    case "$kept_r_pkgs" in *" $pkg "*) continue ;; esac
    # An AAR's jar leaves its R out: aapt writes R for each package whose classes refer to one.
    if [ -f "$d/classes.jar" ] && [ "$(unzip -p "$d/classes.jar" | grep -a -c "${pkg//.//}/R\\\$" || true)" != 0 ]; then
        extra+=("$pkg")
    fi
done
for aar in "$t"/aars/test/*.aar; do
    [ -f "$t/aars/main/$(basename "$aar")" ] || unpack "$aar" "$t/test-classes" > /dev/null
done

assets=()
[ -d "$top/src/main/assets" ] && assets=(-A "$top/src/main/assets")
IFS=:; extra_list="${extra[*]}"; unset IFS
rm -rf "$t/generated-sources/r"/*
aapt package -f -m --auto-add-overlay \
    -M "$top/src/main/AndroidManifest.xml" "${res_args[@]}" "${assets[@]}" \
    -I "$framework_res" -J "$t/generated-sources/r" \
    --custom-package "$app_pkg" --extra-packages "$extra_list" \
    -F "$t/android/resources.ap_"

mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$t/android/resources.ap_
android_custom_package=$app_pkg
PROPS
