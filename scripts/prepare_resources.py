#!/usr/bin/env python3
"""Build step (run by Maven in process-resources): unpacks the AARs that Maven copied to
target/aars (and target/test-aars), puts their classes into the build output, rewrites their
res/ so that Debian's aapt v1 accepts it, and runs aapt to make R and target/resources.ap_.

Usage: prepare_resources.py <project dir> <target dir>
"""
import glob
import io
import os
import re
import shutil
import subprocess
import sys
import zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
OWN_R_PACKAGES = ['com.elmelin.hiui', 'com.welvavik.core', 'com.talvetra.image']


LSTAR = 0x01010647  # android.R.attr.lStar in the SDK 35 runtime


def newer(out, inputs):
    return os.path.exists(out) and all(os.path.getmtime(out) >= os.path.getmtime(i) for i in inputs)


def unpack_classes(aars, dest, stamp):
    # the stamp names the archives unpacked: an added one keeps its old date when copied
    names = '\n'.join(os.path.basename(a) for a in aars)
    if newer(stamp, aars) and open(stamp).read() == names:
        return
    os.makedirs(dest, exist_ok=True)
    for aar in aars:
        with zipfile.ZipFile(aar) as z:
            for name in z.namelist():
                if name == 'classes.jar' or (name.startswith('libs/') and name.endswith('.jar')):
                    with zipfile.ZipFile(io.BytesIO(z.read(name))) as jar:
                        for entry in jar.infolist():
                            n = entry.filename
                            if entry.is_dir() or re.match(r'META-INF/[^/]+\.(SF|RSA|DSA|MF)$', n):
                                continue
                            jar.extract(entry, dest)
    with open(stamp, 'w') as f:
        f.write(names)


def rewrite(text, macros, fractions):
    text = re.sub(r'<macro\s+name="[^"]*"\s*>.*?</macro>', '', text, flags=re.S)
    text = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
    text = re.sub(r'(<attr\s+name="android:[^"]*"[^>]*?)\s+format="[^"]*"', r'\1', text)
    text = re.sub(r'(<attr\s+)format="[^"]*"\s+(name="android:[^"]*")', r'\1\2', text)
    text = re.sub(r'\s+android:lStar="[^"]*"', '', text)
    text = re.sub(r'<attr\s+name="android:lStar"\s*/>', '', text)
    text = re.sub(r'<item\s+name="android:lStar"[^>]*>[^<]*</item>', '', text)
    text = text.replace('"@id/', '"@+id/').replace('>@id/', '>@+id/')
    text = re.sub(r'<id\s+name="([^"]*)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen\s+name="([^"]*)"\s*>([\d.]+%)</dimen>', r'<item name="\1" type="fraction">\2</item>', text)
    text = re.sub(r'@dimen/([\w.]+)', lambda m: '@fraction/' + m.group(1) if m.group(1) in fractions else m.group(0), text)
    return text


def unpack_res(aars, dest):
    packages = []
    res_dirs = []
    macros = {}
    fractions = set()
    for aar in aars:
        name = os.path.basename(aar)[:-4]
        with zipfile.ZipFile(aar) as z:
            manifest = z.read('AndroidManifest.xml').decode('utf-8', 'replace')
            package = re.search(r'package="([^"]+)"', manifest).group(1)
            entries = [n for n in z.namelist() if n.startswith('res/') and not n.endswith('/')]
            if not entries:
                continue
            out = os.path.join(dest, name)
            shutil.rmtree(out, ignore_errors=True)
            for n in entries:
                folder = n.split('/')[1]
                api = re.search(r'-v(\d+)$', folder)
                if api and int(api.group(1)) >= 31:
                    continue
                z.extract(n, out)
                if n.endswith('.xml'):
                    text = z.read(n).decode('utf-8')
                    for m in re.finditer(r'<macro\s+name="([^"]*)"\s*>(.*?)</macro>', text, re.S):
                        macros[m.group(1)] = m.group(2).strip()
                    fractions.update(re.findall(r'<dimen\s+name="([^"]*)"\s*>[\d.]+%</dimen>', text))
        packages.append(package)
        res_dirs.append(os.path.join(out, 'res'))
    for res in res_dirs:
        for path in glob.glob(os.path.join(res, '**', '*.xml'), recursive=True):
            with open(path, encoding='utf-8') as f:
                text = f.read()
            new = rewrite(text, macros, fractions)
            if new != text:
                with open(path, 'w', encoding='utf-8') as f:
                    f.write(new)
    return packages, res_dirs


def main():
    project, target = sys.argv[1], sys.argv[2]
    aars = sorted(glob.glob(os.path.join(target, 'aars', '*.aar')))
    test_aars = sorted(glob.glob(os.path.join(target, 'test-aars', '*.aar')))
    unpack_classes(aars, os.path.join(target, 'classes'), os.path.join(target, 'aars', '.unpacked'))
    unpack_classes(test_aars, os.path.join(target, 'test-classes'), os.path.join(target, 'test-aars', '.unpacked'))
    res_own = os.path.join(project, 'src', 'main', 'res')
    manifest = os.path.join(project, 'src', 'main', 'AndroidManifest.xml')
    ap = os.path.join(target, 'resources.ap_')
    own_files = [manifest] + glob.glob(os.path.join(res_own, '**', '*'), recursive=True)
    assets = os.path.join(project, 'src', 'main', 'assets')
    if os.path.isdir(assets):
        own_files += glob.glob(os.path.join(assets, '**', '*'), recursive=True)
    if newer(ap, aars + own_files + [os.path.join(target, 'aars', '.unpacked'), __file__]):
        return
    packages, res_dirs = unpack_res(aars, os.path.join(target, 'aar-res'))
    r_dir = os.path.join(target, 'r')
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    extra = [p for p in dict.fromkeys(packages + OWN_R_PACKAGES) if p != 'com.live.honey']
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-J', r_dir, '-M', manifest,
           '-I', FRAMEWORK, '-F', ap, '--extra-packages', ':'.join(extra)]
    if os.path.isdir(res_own):
        cmd += ['-S', res_own]
    for res in res_dirs:
        cmd += ['-S', res]
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    started = os.stat(r_dir).st_mtime
    result = subprocess.run(cmd)
    if result.returncode != 0:
        if os.path.exists(ap):
            os.remove(ap)
        sys.exit(result.returncode)
    # a resource written while aapt ran must still count as newer than its output
    os.utime(ap, (started, started))
    add_lstar(r_dir)


def add_lstar(r_dir):
    """androidx.core's ColorStateListInflaterCompat reads R.styleable.ColorStateListItem_android_lStar
    (android:lStar, API 31), which framework-res 29 lacks, so aapt v1 leaves it out: put it back into
    that styleable of every generated R.java, the other indices shifted."""
    for path in glob.glob(os.path.join(r_dir, '**', 'R.java'), recursive=True):
        with open(path, encoding='utf-8') as f:
            text = f.read()
        m = re.search(r'(int\[\] ColorStateListItem = \{)([^}]*)\}', text)
        if not m or 'ColorStateListItem_android_lStar' in text:
            continue
        ids = [int(v, 16) for v in re.findall(r'0x[0-9a-fA-F]+', m.group(2))]
        new_ids = sorted(ids + [LSTAR])
        moved = {i: new_ids.index(v) for i, v in enumerate(ids)}
        text = text[:m.start()] + m.group(1) + '\n            ' + ', '.join('0x%08x' % v for v in new_ids) + '\n        }' + text[m.end():]
        text = re.sub(r'(int ColorStateListItem_\w+ = )(\d+);', lambda f: f.group(1) + str(moved[int(f.group(2))]) + ';', text)
        text = text.replace('int[] ColorStateListItem = {', 'int ColorStateListItem_android_lStar = %d;\n        public static final int[] ColorStateListItem = {' % new_ids.index(LSTAR), 1)
        with open(path, 'w', encoding='utf-8') as f:
            f.write(text)


if __name__ == '__main__':
    main()
