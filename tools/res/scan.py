"""Reads src/main/java: which project resources the code uses, and what it needs from them."""
import os
import re

import layouts
from collections import defaultdict

ROOT = os.path.abspath(os.path.join(os.path.dirname(__file__), '..', '..'))
SRC = os.path.join(ROOT, 'src', 'main', 'java')

# The project's R packages (one module each in the original build; here one resource table).
PROJECT_R = '''com.dornerio.tbapp com.dornerio.tbapp.resource_module com.dornerio.tbapp.ui
com.dornerio.tbapp.select com.dornerio.tbapp.test com.dornerio.tbapp.tb_super
com.dornerio.tbapp.base_test_series_module com.dornerio.tbapp.base_course com.dornerio.tbapp.payment
com.dornerio.tbapp.doubt com.dornerio.study_module com.dornerio.tbapp.saved_module
com.dornerio.tbapp.base_tb_super com.dornerio.tbapp.masterclass com.dornerio.tbapp.onboarding
com.dornerio.tbapp.search com.jaltetia.liveclasspolling com.dornerio.tbapp.scholarship_module
com.dornerio.tbapp.base_study_module com.dornerio.tbapp.ca_module com.dornerio.tbapp.base_question
com.dornerio.tbapp.base_pass com.dornerio.tbapp.feedback com.dornerio.tbapp.base_doubt
com.dornerio.video_module com.dornerio.tbapp.login com.fentavio.peltedor com.dornerio.tbapp.qna_module
com.dornerio.tbapp.userprofile com.dornerio.tbapp.repo com.dornerio.tbapp.analytics
com.example.filter_dialog com.dornerio.ui_kit com.dornerio.tbapp.referral
com.dornerio.tbapp.livechat_module com.dornerio.tbapp.base_select_module com.dornerio.tbapp.models
com.dornerio.tbapp.exam_pages com.dornerio.tbapp.dialog_fragments_module com.dornerio.tbapp.notifications
com.dornerio.tbapp.libs com.dornerio.testapp.mobileverification'''.split()
# Packages whose R is a library's or is written in the tree.
OWN_R_PKGS = {'com.fentavio.peltedor.exoplayer2', 'com.google.accompanist.pager.indicators'}
TYPES = {'id', 'layout', 'string', 'plurals', 'drawable', 'color', 'dimen', 'style', 'attr', 'styleable',
         'anim', 'animator', 'menu', 'raw', 'font', 'xml', 'integer', 'bool', 'array', 'mipmap',
         'interpolator', 'transition'}
# Nested R class names some files use for ids.
ID_ALIASES = {'ViewIds', 'Ids', 'DoubtViewIds', 'IdResources', 'ResourceIds'}
KEYWORDS = {'class', 'java', 'kt', 'length'}


def read_sources():
    files = {}
    for d, _, names in os.walk(SRC):
        for n in names:
            if n.endswith(('.java', '.kt')):
                p = os.path.join(d, n)
                with open(p, encoding='utf-8', errors='replace') as f:
                    files[os.path.relpath(p, SRC)] = f.read()
    return files


def r_aliases(text):
    """(names meaning a project R, {name: resource type}) for one file."""
    m = re.search(r'^\s*package\s+([\w.]+)', text, re.M)
    pkg = m.group(1) if m else ''
    rnames, tnames, lib_r = set(), {}, pkg in OWN_R_PKGS
    for imp, alias in re.findall(r'^\s*import\s+([\w.]+)(?:\s+as\s+(\w+))?', text, re.M):
        parts = imp.split('.')
        if 'R' not in parts:
            continue
        i = parts.index('R')
        owner = '.'.join(parts[:i])
        if owner not in PROJECT_R:
            if i == len(parts) - 1 and not alias:
                lib_r = True
            continue
        if i == len(parts) - 1:
            rnames.add(alias or 'R')
        elif i == len(parts) - 2:
            t = parts[-1]
            tnames[alias or t] = 'id' if t in ID_ALIASES else t
    if not lib_r:
        rnames.add('R')
    return rnames, tnames


def find_refs(files):
    """[(file, type, name, start, end)] of every project R use."""
    out = []
    for path, text in files.items():
        rnames, tnames = r_aliases(text)
        rx = re.compile(r'((?:[a-z_][\w]*\.)*)\b(' + '|'.join(sorted(rnames | {'R'})) +
                        r')\.(\w+)\.([A-Za-z_]\w*)')
        for m in rx.finditer(text):
            q, r, t, n = m.group(1).rstrip('.'), m.group(2), m.group(3), m.group(4)
            if q:
                if q not in PROJECT_R or r != 'R':
                    continue
            elif r not in rnames:
                continue
            t = 'id' if t in ID_ALIASES else t
            if t in TYPES and n not in KEYWORDS:
                out.append((path, t, n, m.start(), m.end()))
        if tnames:
            rx = re.compile(r'(?<![\w.])(' + '|'.join(tnames) + r')\.([A-Za-z_]\w*)')
            for m in rx.finditer(text):
                if not re.match(r'\s*(import|package)\b', text[text.rfind('\n', 0, m.start()) + 1:]):
                    out.append((path, tnames[m.group(1)], m.group(2), m.start(), m.end()))
    return out


def call_args(text, i):
    """Top-level argument strings of the call whose '(' is at text[i]."""
    depth, args, cur, j = 0, [], '', i
    while j < len(text):
        c = text[j]
        if c in '([{':
            depth += 1
            if depth == 1:
                j += 1
                continue
        elif c in ')]}':
            depth -= 1
            if depth == 0:
                args.append(cur.strip())
                return [a for a in args if a], j
        elif c == ',' and depth == 1:
            args.append(cur.strip())
            cur = ''
            j += 1
            continue
        elif c == '"':
            k = j + 1
            while k < len(text) and text[k] != '"':
                k += 2 if text[k] == '\\' else 1
            cur += text[j:k + 1]
            j = k + 1
            continue
        cur += c
        j += 1
    return args, j


def enclosing_call(text, start):
    """(name, index of '(') of the call that holds position start, or (None, -1)."""
    depth, j = 0, start - 1
    while j >= 0 and start - j < 3000:
        c = text[j]
        if c in ')]}':
            depth += 1
        elif c in '([{':
            if depth == 0:
                if c != '(':
                    return None, -1
                m = re.search(r'(\w+)\s*(?:<[^<>()]*>)?\s*$', text[max(0, j - 80):j])
                return (m.group(1) if m else None), j
            depth -= 1
        elif c == ';':
            return None, -1
        j -= 1
    return None, -1


STRING_CALLS = {'getString', 'stringResource', 'getText'}
PLURAL_CALLS = {'getQuantityString', 'pluralStringResource', 'quantityStringResource'}


def replace_tokens(text, start):
    """Tokens that the caller replaces in the text: getString(R.string.x).replace("{date}", ...)."""
    name, p = enclosing_call(text, start)
    if name not in STRING_CALLS | PLURAL_CALLS:
        return []
    _, end = call_args(text, p)
    tail = re.match(r'(?:\s*\.replace\(\s*"[^"\\]+"[^\n]*)*', text[end + 1:end + 400]).group(0)
    found = re.findall(r'\.replace\(\s*"([^"\\]+)"', tail)
    line = text[text.rfind('\n', 0, p) + 1:p]
    m = re.search(r'(?:val|var|String)\s+(\w+)\s*(?::\s*String\??\s*)?=', line) or re.search(r'^\s*(\w+)\s*=[^=]', line)
    if m:
        after = text[end:end + 800]
        found += re.findall(r'\b' + m.group(1) + r'\??\.replace\(\s*"([^"\\]+)"', after)
        # phrases the caller looks for in the text to mark them: x.indexOf("Register Now"), x.indexOf(getString(R.string.y))
        found += re.findall(r'\b' + m.group(1) + r'\.indexOf\(\s*"([^"\\]+)"', after)
        found += [layouts.words(y) for y in re.findall(r'\b' + m.group(1) + r'\.indexOf\(\s*getString\([\w.]*R\.string\.(\w+)\)', after)]
    return found


def format_args(text, start, kind):
    """The format arguments (expressions) that the call at a string/plurals reference passes."""
    name, p = enclosing_call(text, start)
    if name is None:
        return []
    args, end = call_args(text, p)
    if name not in STRING_CALLS | PLURAL_CALLS or not args or not re.search(r'\b(?:R\.)?(?:string|plurals)\.\w+$', args[0]):
        return []
    if kind == 'plurals':
        return [('0' if a.strip() == args[1].strip() else a) for a in args[2:]]
    if len(args) > 1:
        return args[1:]
    if text[end + 1:end + 12].lstrip().startswith('.format('):
        return call_args(text, text.index('(', end + 1))[0]
    outer, q = enclosing_call(text, p - 1 - len(name))
    if outer == 'format':
        # only where the text is the format itself: String.format([locale,] getString(R.string.x), args...)
        a, _ = call_args(text, q)
        k = 1 if a and ('Locale' in a[0] or 'locale' in a[0]) else 0
        return a[k + 1:] if len(a) > k and a[k].endswith(text[start:text.find(')', start) + 1]) else []
    return []


def arg_type(expr):
    """'d' for an argument that is plainly a whole number, else 's' (which formats any value)."""
    e = expr.strip()
    if re.fullmatch(r'-?\d+', e) or re.search(r'\.(size|length|count)(\(\))?$', e):
        return 'd'
    return 's'


FIND_VIEW = [
    re.compile(r'findViewById\s*<\s*([\w.]+)\s*>\s*\(\s*(?:[\w.]*R\.)?\w+\.(\w+)\s*\)'),
    re.compile(r'\(\s*([\w.]+)\s*\)[ \t]*[\w.()]*?findViewById\s*\(\s*(?:[\w.]*R\.)?\w+\.(\w+)\s*\)'),
    re.compile(r'findViewById\s*(?:<\s*\w+\s*>)?\s*\(\s*(?:[\w.]*R\.)?\w+\.(\w+)\s*\)\s*as\??\s+([\w.]+)'),
    re.compile(r'(?:val|var)\s+\w+\s*:\s*([\w.]+)\??\s*(?:=|by\s+lazy\s*\{)\s*[\w.?]*findViewById\s*\(\s*(?:[\w.]*R\.)?\w+\.(\w+)\s*\)'),
    re.compile(r'findViewById\s*(?:<\s*\w+\s*>)?\s*\(\s*(?:[\w.]*R\.)?\w+\.(\w+)\s*\)'),
]


def find_view_types(text):
    """{id name: simple or qualified view type} looked up by findViewById in one file."""
    found = {}
    for k, rx in enumerate(FIND_VIEW):
        for m in rx.finditer(text):
            if k == 2:
                vid, t = m.group(1), m.group(2)
            elif k == 4:
                vid, t = m.group(1), 'View'
            else:
                t, vid = m.group(1), m.group(2)
            last = t.rsplit('.', 1)[-1]
            if not last[:1].isupper() or last == 'R':
                continue
            if vid not in found or found[vid] == 'View' or (found[vid] == 'TextView' and last == 'Button'):
                found[vid] = t   # a view looked up as TextView and as Button is a Button
    # field = findViewById(R.id.x) with the field's declared type
    for var, vid in re.findall(r'\b(\w+)\s*=\s*[\w.?()]*findViewById\s*\(\s*(?:[\w.]*R\.)?\w+\.(\w+)\s*\)\s*[;\n]', text):
        if found.get(vid) == 'View':
            m = re.search(r'(?:(?:val|var)\s+' + var + r'\s*:\s*([\w.]+)|\b([A-Z][\w.]*)\s+' + var + r'\s*[;=,)])', text)
            if m:
                found[vid] = m.group(1) or m.group(2)
    return found


def imports_of(text):
    imp = {}
    for full, alias in re.findall(r'^\s*import\s+([\w.]+)(?:\s+as\s+(\w+))?', text, re.M):
        imp[alias or full.rsplit('.', 1)[-1]] = full
    return imp


def package_of(text):
    m = re.search(r'^\s*package\s+([\w.]+)', text, re.M)
    return m.group(1) if m else ''


def binding_info(text):
    """What a ViewDataBinding class's mapBindings reads: slot count, ids, includes, slot types."""
    m = re.search(r'(?:mapBindings|\b[a-zA-Z]\w?)\s*\(\s*[\w$]+\s*,\s*[\w$]+\s*,\s*(\d+)\s*,\s*[\w$.]+\s*,\s*[\w$.]+\s*\)', text)
    if not m:
        return None
    ids = {}
    for name, idx in re.findall(r'\.put\(\s*(?:[\w.]*?R\.)?\w+\.(\w+)\s*,\s*(\d+)\s*\)', text):
        ids[int(idx)] = name
    includes = []
    arrays = dict(re.findall(r'\b(\w+)\s*=\s*(?:new\s+\w+\s*\[\s*\]\s*)?(\{[^}]*\})', text))
    arg = r'(new\s+\w+\s*\[\s*\]\s*\{[^}]*\}|\w+)'
    for m2 in re.finditer(r'\.\w+\s*\(\s*(\d+)\s*,\s*' + arg + r'\s*,\s*' + arg + r'\s*,', text):
        names = re.findall(r'"(\w+)"', arrays.get(m2.group(2), m2.group(2)))
        idxs = [int(x) for x in re.findall(r'\d+', arrays.get(m2.group(3), m2.group(3)).split('{')[-1])]
        for n, i in zip(names, idxs):
            includes.append((int(m2.group(1)), n, i))
    types = {}
    for t, i in re.findall(r'\(\s*([\w.]+)\s*\)\s*[\w$]+\s*\[\s*(\d+)\s*\]', text):
        if t not in ('Object', 'int', 'String'):
            types.setdefault(int(i), t)
    return {'count': int(m.group(1)), 'ids': ids, 'includes': includes, 'types': types}


def scan():
    files = read_sources()
    refs = find_refs(files)
    used = defaultdict(set)
    fmt = {}
    tokens = defaultdict(set)
    by_file = defaultdict(lambda: defaultdict(set))
    for path, t, n, s, e in refs:
        used[t].add(n)
        by_file[path][t].add(n)
        if t in ('string', 'plurals'):
            args = [arg_type(x) for x in format_args(files[path], s, t)]
            old = fmt.get((t, n), [])
            fmt[(t, n)] = [('s' if 's' in (old[k:k + 1] + args[k:k + 1]) else 'd')
                           for k in range(max(len(old), len(args)))]
            tokens[n].update(replace_tokens(files[path], s))
    return files, refs, used, fmt, tokens, by_file
