#!/usr/bin/env python3
"""Build step run by Maven in generate-sources (see pom.xml and README).

1. Unpacks each AAR that Maven resolved (target/aar-paths.txt): its classes.jar and libs/*.jar
   into target/classes, its res/ into target/aar-res with the rewrites that aapt v1 needs.
2. Links src/main/res with the libraries' res using Debian's aapt against framework-res.apk:
   R.java for com.soldaren.melnorix, R classes for the other packages whose R is used (empty
   subclasses of the app's R classes), and the resource apk that Robolectric loads.
3. Lays out the sources that the build compiles: src/main/java and stubs/ less
   excluded-sources.txt, as hard links in target/src-main and target/src-stubs.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, 'target')
APP_PACKAGE = 'com.soldaren.melnorix'
FRAMEWORK_RES = '/usr/share/android-framework-res/framework-res.apk'
# R packages the code imports beside the app's own and the libraries'.
EXTRA_R_PACKAGES = [
    'com.tencent.qcloud.tuikit.tuichat', 'com.tencent.qcloud.tuikit.tuiconversation',
    'com.tencent.qcloud.tuikit.tuicore', 'com.netease.plugin.webcontainer', 'com.appsflyer',
    'com.galviza.func.lantaren', 'com.galviza.audiolive.common',
]
# These packages' R classes are sources of the first commit, with ids of their own.
OWN_R_PACKAGES = {'androidx.coordinatorlayout', 'androidx.lifecycle.runtime', 'androidx.navigation.common'}
# Framework API 29 is the newest aapt knows: qualifiers above it are dropped.
MAX_API = 29


def read_paths(name):
    path = os.path.join(TARGET, name)
    if not os.path.exists(path):
        return []
    return [p for p in open(path).read().strip().split(os.pathsep) if p]


# Support-library names in the few libraries served only in their pre-AndroidX form, and the
# AndroidX names that an Android build's jetifier gives them.
JETIFIED = [
    ('android/support/annotation/', 'androidx/annotation/'),
    ('android/support/design/widget/AppBarLayout', 'com/google/android/material/appbar/AppBarLayout'),
    ('android/support/design/widget/CoordinatorLayout', 'androidx/coordinatorlayout/widget/CoordinatorLayout'),
    ('android/support/v4/app/ActivityCompat', 'androidx/core/app/ActivityCompat'),
    ('android/support/v4/app/ActivityOptionsCompat', 'androidx/core/app/ActivityOptionsCompat'),
    ('android/support/v4/app/', 'androidx/fragment/app/'),
    ('android/support/v4/content/ContextCompat', 'androidx/core/content/ContextCompat'),
    ('android/support/v4/view/animation/', 'androidx/interpolator/view/animation/'),
    ('android/support/v4/view/ViewPager', 'androidx/viewpager/widget/ViewPager'),
    ('android/support/v4/view/', 'androidx/core/view/'),
    ('android/support/v4/widget/NestedScrollView', 'androidx/core/widget/NestedScrollView'),
    ('android/support/v7/widget/RecyclerView', 'androidx/recyclerview/widget/RecyclerView'),
]


def jetify(data):
    """Rewrites the support-library names in a class file's constant pool (its UTF-8 entries)."""
    out = bytearray(data[:10])
    count = int.from_bytes(data[8:10], 'big')
    pos, index = 10, 1
    sizes = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}
    while index < count:
        tag = data[pos]
        if tag == 1:
            length = int.from_bytes(data[pos + 1:pos + 3], 'big')
            text = data[pos + 3:pos + 3 + length]
            for old, new in JETIFIED:
                text = text.replace(old.encode(), new.encode())
            out += bytes([1]) + len(text).to_bytes(2, 'big') + text
            pos += 3 + length
        else:
            out += data[pos:pos + 1 + sizes[tag]]
            pos += 1 + sizes[tag]
        index += 2 if tag in (5, 6) else 1
    return bytes(out + data[pos:])


def unpack_aars():
    classes = os.path.join(TARGET, 'classes')
    os.makedirs(classes, exist_ok=True)
    libs = []
    for aar in read_paths('aar-paths.txt'):
        name = os.path.basename(aar)[:-4]
        out = os.path.join(TARGET, 'aar', name)
        if not os.path.isdir(out):
            with zipfile.ZipFile(aar) as z:
                z.extractall(out)
        jars = [os.path.join(out, 'classes.jar')]
        if os.path.isdir(os.path.join(out, 'libs')):
            jars += [os.path.join(out, 'libs', j) for j in sorted(os.listdir(os.path.join(out, 'libs')))
                     if j.endswith('.jar')]
        for jar in jars:
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for entry in z.namelist():
                        # Kotlin finds a library's top-level functions through its .kotlin_module.
                        if (entry.endswith('.class') and not entry.startswith('META-INF/')) or \
                                entry.endswith('.kotlin_module'):
                            data = z.read(entry)
                            if entry.endswith('.class') and b'android/support/' in data:
                                data = jetify(data)
                            dst = os.path.join(classes, entry)
                            os.makedirs(os.path.dirname(dst), exist_ok=True)
                            with open(dst, 'wb') as f:
                                f.write(data)
        package = None
        manifest = os.path.join(out, 'AndroidManifest.xml')
        if os.path.exists(manifest):
            m = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read())
            package = m.group(1) if m else None
        res = os.path.join(out, 'res')
        libs.append((name, package, res if os.path.isdir(res) and os.listdir(res) else None))
    return libs


def too_new(folder):
    m = re.search(r'-v(\d+)(-|$)', folder)
    return m is not None and int(m.group(1)) > MAX_API


MACRO = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', re.S)


def rewrite_values(text):
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id\s+name="([^"]+)"\s*>([^<]*)</id>', r'<item type="id" name="\1">\2</item>', text)
    text = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', text)
    text = re.sub(r'(<attr\s+name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
    text = MACRO.sub('', text)
    for name in re.findall(r'<dimen\s+name="([^"]+)"\s*>\s*[\d.]+%\s*</dimen>', text):
        text = text.replace('@dimen/%s<' % name, '@fraction/%s<' % name)
    text = re.sub(r'<dimen\s+name="([^"]+)"\s*>\s*([\d.]+)%\s*</dimen>',
                  r'<item name="\1" type="fraction">\2%</item>', text)
    # android:lStar is API 31: an app attribute of that name keeps the styleable's index names.
    text = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
    return text


def rewrite_any(text, macros):
    text = re.sub(r'"@macro/([^"]+)"', lambda m: '"%s"' % macros.get(m.group(1), ''), text)
    text = re.sub(r'>@macro/([^<]+)<', lambda m: '>%s<' % macros.get(m.group(1), ''), text)
    text = text.replace('"@id/', '"@+id/')
    text = re.sub(r'\s+android:lStar="[^"]*"', '', text)
    return text


def copy_res(name, res):
    out = os.path.join(TARGET, 'aar-res', name)
    if os.path.isdir(out):
        return out
    macros = {}
    for folder in os.listdir(res):
        if folder.startswith('values'):
            for f in os.listdir(os.path.join(res, folder)):
                if f.endswith('.xml'):
                    for m in MACRO.finditer(open(os.path.join(res, folder, f), encoding='utf-8').read()):
                        macros[m.group(1)] = m.group(2).strip()
    for folder in sorted(os.listdir(res)):
        if too_new(folder):
            continue
        src = os.path.join(res, folder)
        dst = os.path.join(out, folder)
        os.makedirs(dst, exist_ok=True)
        for f in os.listdir(src):
            s, d = os.path.join(src, f), os.path.join(dst, f)
            if f.endswith('.xml'):
                text = open(s, encoding='utf-8').read()
                if folder.startswith('values'):
                    text = rewrite_values(text)
                text = rewrite_any(text, macros)
                open(d, 'w', encoding='utf-8').write(text)
            else:
                shutil.copyfile(s, d)
    return out


def link(libs):
    gen = os.path.join(TARGET, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml'),
           '-I', FRAMEWORK_RES, '-J', gen, '-F', os.path.join(TARGET, 'resources.ap_')]
    own = os.path.join(ROOT, 'src', 'main', 'res')
    if os.path.isdir(own):
        cmd += ['-S', own]
    for name, _, res in libs:
        if res:
            cmd += ['-S', copy_res(name, res)]
    assets = os.path.join(ROOT, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit('aapt failed')
    app_r = os.path.join(gen, *APP_PACKAGE.split('.'), 'R.java')
    text = open(app_r, encoding='utf-8').read()
    # Nested classes stay open so that other packages' R classes can extend them.
    text = text.replace('public static final class ', 'public static class ')
    open(app_r, 'w', encoding='utf-8').write(text)
    kinds = re.findall(r'public static class (\w+) \{', text)
    packages = {p for _, p, _ in libs if p} | set(EXTRA_R_PACKAGES)
    for package in sorted(packages - OWN_R_PACKAGES - {APP_PACKAGE}):
        folder = os.path.join(gen, *package.split('.'))
        os.makedirs(folder, exist_ok=True)
        body = ''.join('    public static class %s extends %s.R.%s {}\n' % (k, APP_PACKAGE, k) for k in kinds)
        with open(os.path.join(folder, 'R.java'), 'w', encoding='utf-8') as f:
            f.write('package %s;\n\n/** Generated by build/prepare.py: the app\'s resources. */\n'
                    'public final class R {\n%s}\n' % (package, body))


def test_config():
    folder = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml'))
        f.write('android_resource_apk=%s\n' % os.path.join(TARGET, 'resources.ap_'))
        f.write('android_custom_package=%s\n' % APP_PACKAGE)


def excluded():
    path = os.path.join(ROOT, 'excluded-sources.txt')
    if not os.path.exists(path):
        return set()
    return {l.strip() for l in open(path) if l.strip() and not l.startswith('#')}


def lay_out_sources(src, out):
    src = os.path.join(ROOT, src)
    out = os.path.join(TARGET, out)
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out)
    skip = excluded()
    for folder, _, files in os.walk(src):
        for f in files:
            path = os.path.join(folder, f)
            rel = os.path.relpath(path, ROOT)
            if rel in skip:
                continue
            dst = os.path.join(out, os.path.relpath(path, src))
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            os.link(path, dst)


def main():
    libs = unpack_aars()
    link(libs)
    test_config()
    lay_out_sources('src/main/java', 'src-main')
    lay_out_sources('stubs', 'src-stubs')


if __name__ == '__main__':
    main()
