#!/usr/bin/env python3
"""Build step run by Maven in generate-sources (see pom.xml).

1. Unpacks each AAR that Maven copied (target/aar-files) and packs its classes into
   target/aar-classes.jar (.ci/run starts it as a copy of build/empty.jar), a system-scope dependency in pom.xml (test-only AARs: target/test-extra).
2. Copies each AAR's res into target/aar-res with the three changes that Debian's aapt
   (Android 10) needs, then runs aapt over the app's res and theirs: R classes into
   target/generated-sources/r, the resource APK into target/resources.ap_.
3. Copies src/main/java into target/src-filtered and src/test/java into target/test-filtered,
   less the files named in the one list of files that don't compile yet
   (build/not-compiling.txt; tests as test/<path>), so that javac and kotlinc both honour it.
4. Writes Robolectric's test_config.properties.
"""
import os, re, shutil, subprocess, sys, zipfile

base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
out = os.path.abspath(sys.argv[1]) if len(sys.argv) > 1 else os.path.join(base, 'target')
excludes_file = sys.argv[2] if len(sys.argv) > 2 else os.path.join(base, 'build', 'not-compiling.txt')
TEST_ONLY = {'monitor', 'espresso-idling-resource'}
# the app's own R packages besides com.beltetix.hila
OWN_PACKAGES = ['app.luck', 'game.core', 'com.xinlan.imageeditlibrary']


def newer(src, dst):
    return not os.path.exists(dst) or os.path.getmtime(src) > os.path.getmtime(dst)


def unpack_classes(aars):
    changed = False
    for name in sorted(os.listdir(aars)):
        d = os.path.join(aars, name)
        target = os.path.join(out, 'test-extra' if name in TEST_ONLY else 'aar-classes')
        stamp = os.path.join(out, 'aar-class-stamps', name)
        jars = [os.path.join(d, 'classes.jar')]
        libs = os.path.join(d, 'libs')
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith('.jar')]
        jars = [j for j in jars if os.path.exists(j)]
        if jars and any(newer(j, stamp) for j in jars):
            for j in jars:
                with zipfile.ZipFile(j) as z:
                    z.extractall(target, [n for n in z.namelist()
                                          if not n.startswith('META-INF/') or n.endswith('.kotlin_module')])
            os.makedirs(os.path.dirname(stamp), exist_ok=True)
            open(stamp, 'w').close()
            changed = True
    jar = os.path.join(out, 'aar-classes.jar')
    if changed or os.path.getsize(jar) < 100:
        # Kotlin resolves nested classes from a jar, not from its own output folder
        with zipfile.ZipFile(jar + '.tmp', 'w', zipfile.ZIP_DEFLATED) as z:
            src = os.path.join(out, 'aar-classes')
            for root, _, files in os.walk(src):
                for f in files:
                    z.write(os.path.join(root, f), os.path.relpath(os.path.join(root, f), src))
        os.replace(jar + '.tmp', jar)


ID_TAG = re.compile(r'<id\s+name=')
ANDROID_ATTR_FORMAT = re.compile(r'<attr\s+(?:format="[^"]*"\s+)?(name="android:[^"]*")(?:\s+format="[^"]*")?')


def copy_res(src, dst):
    for root, _, files in os.walk(src):
        rel = os.path.relpath(root, src)
        os.makedirs(os.path.join(dst, rel), exist_ok=True)
        for f in files:
            s, t = os.path.join(root, f), os.path.join(dst, rel, f)
            if not newer(s, t):
                continue
            if f.endswith('.xml'):
                text = open(s, encoding='utf-8').read()
                if rel.startswith('values'):
                    text = ID_TAG.sub('<item type="id" name=', text)
                    text = ANDROID_ATTR_FORMAT.sub(r'<attr \1', text)
                if rel.startswith('layout'):
                    text = text.replace('"@id/', '"@+id/')
                open(t, 'w', encoding='utf-8').write(text)
            else:
                shutil.copy2(s, t)


def aapt(aars):
    res_dirs, packages = [], []
    for name in sorted(os.listdir(aars)):
        if name in TEST_ONLY:
            continue
        d = os.path.join(aars, name)
        manifest = os.path.join(d, 'AndroidManifest.xml')
        if os.path.exists(manifest):
            m = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read())
            if m and m.group(1) not in packages:
                packages.append(m.group(1))
        if os.path.isdir(os.path.join(d, 'res')) and os.listdir(os.path.join(d, 'res')):
            dst = os.path.join(out, 'aar-res', name)
            copy_res(os.path.join(d, 'res'), dst)
            res_dirs.append(dst)
    gen = os.path.join(out, 'generated-sources', 'r')
    os.makedirs(gen, exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay',
           '-M', os.path.join(base, 'src', 'main', 'AndroidManifest.xml'),
           '-S', os.path.join(base, 'src', 'main', 'res')]
    for r in res_dirs:
        cmd += ['-S', r]
    assets = os.path.join(base, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['-I', '/usr/share/android-framework-res/framework-res.apk',
            '-F', os.path.join(out, 'resources.ap_'), '-J', gen,
            '--extra-packages', ':'.join(packages + OWN_PACKAGES)]
    subprocess.run(cmd, check=True)


def filter_sources(kind, dst, prefix):
    """Copies src/<kind>/java less the listed files (tests are listed as test/<path>)."""
    src = os.path.join(base, 'src', kind, 'java')
    excluded = set()
    if os.path.exists(excludes_file):
        for line in open(excludes_file, encoding='utf-8'):
            line = line.strip()
            if line and not line.startswith('#') and line.startswith('test/') == (prefix == 'test/'):
                excluded.add(line[len(prefix):])
    os.makedirs(dst, exist_ok=True)
    wanted = set()
    for root, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(root, f), src)
            if rel in excluded:
                continue
            wanted.add(rel)
            s, t = os.path.join(src, rel), os.path.join(dst, rel)
            if newer(s, t) or os.path.getmtime(s) != os.path.getmtime(t):
                os.makedirs(os.path.dirname(t), exist_ok=True)
                shutil.copy2(s, t)
    for root, _, files in os.walk(dst):
        for f in files:
            rel = os.path.relpath(os.path.join(root, f), dst)
            if rel not in wanted:
                os.remove(os.path.join(root, f))


def test_config():
    d = os.path.join(out, 'test-extra', 'com', 'android', 'tools')
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % os.path.join(base, 'src', 'main', 'AndroidManifest.xml'))
        f.write('android_resource_apk=%s\n' % os.path.join(out, 'resources.ap_'))
        f.write('android_merged_assets=%s\n' % os.path.join(base, 'src', 'main', 'assets'))
        f.write('android_custom_package=com.beltetix.hila\n')


def unpack_aars(files, aars):
    for f in sorted(os.listdir(files)):
        name = f[:-4]
        d = os.path.join(aars, name)
        if newer(os.path.join(files, f), d):
            shutil.rmtree(d, ignore_errors=True)
            with zipfile.ZipFile(os.path.join(files, f)) as z:
                z.extractall(d)


if __name__ == '__main__':
    aars = os.path.join(out, 'aars')
    unpack_aars(os.path.join(out, 'aar-files'), aars)
    os.makedirs(os.path.join(out, 'classes'), exist_ok=True)
    if os.path.isdir(aars):
        unpack_classes(aars)
        aapt(aars)
    filter_sources('main', os.path.join(out, 'src-filtered'), '')
    filter_sources('test', os.path.join(out, 'test-filtered'), 'test/')
    test_config()
