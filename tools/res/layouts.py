"""Layout models: the views each layout needs, from data-binding classes and findViewById uses."""
import os
import re
from collections import defaultdict

import manifest
import scan

ABSTRACT = {'ViewGroup': 'FrameLayout', 'CompoundButton': 'CheckBox', 'AbsListView': 'ListView',
            'AdapterView': 'ListView', 'AbsSeekBar': 'SeekBar', 'ViewDataBinding': 'View', 'Object': 'View'}
NO_CHILDREN = ('RecyclerView', 'ListView', 'GridView', 'Spinner', 'ViewPager', 'ViewPager2', 'ViewStub',
               'WebView', 'PlayerView', 'StyledPlayerView', 'YouTubePlayerView', 'ComposeView')
SCROLLS = ('ScrollView', 'NestedScrollView', 'HorizontalScrollView')
GROUP_HINTS = ('Layout', 'Group', 'ScrollView', 'CardView', 'Toolbar', 'NavigationView', 'RadioGroup',
               'TableRow', 'ViewAnimator', 'ViewSwitcher', 'ViewFlipper')
BUTTONS = {'Button', 'MaterialButton', 'AppCompatButton', 'ExtendedFloatingActionButton', 'Chip'}
GROUP_BUTTONS = {'LinearLayout', 'FrameLayout', 'RelativeLayout', 'ConstraintLayout', 'CardView', 'MaterialCardView'}
# A text view named as the heading of what stands beside it ("accuracy_heading_tv"), less the app's brand word.
HEADING = re.compile(r'(?!tv_|sub_)([a-z]\w*?)(?<!_sub)_heading(?:_tv)?(?:_\d+)?')
PAGE_WORDS = {'blog', 'practice', 'payment', 'referral'}
BRAND = set(os.listdir(os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', '..', 'src', 'main', 'java', 'com',
                                    'dornerio', 'tbapp', 'ui', 'com')))
VIEW_KIND = re.compile(r'((_(bt|btn|mb|mtv|fab|tv|txt|cta|button)|(?<=[a-z])(Bt|Btn|BTN|Mb|Tv|TV|Txt|Cta|Button))+$'
                       r'|^(bt|btn|mb|tv|txt|button)_(?=.))')


class Classes:
    """Simple name / FQN lookup over the tree's own classes."""

    def __init__(self, files):
        self.by_fqn, self.by_simple = {}, defaultdict(list)
        for path, text in files.items():
            base = os.path.basename(path).split('.')[0]
            pkg = scan.package_of(text)
            fqn = pkg + '.' + base if pkg else base
            self.by_fqn.setdefault(fqn, path)
            self.by_simple[base].append(fqn)
        self.files = files

    def resolve(self, simple, text):
        if '.' in simple and simple[0].islower():
            return simple
        imp = scan.imports_of(text)
        if simple.split('.')[0] in imp:
            return imp[simple.split('.')[0]] + simple[len(simple.split('.')[0]):]
        pkg = scan.package_of(text)
        if (pkg + '.' + simple) in self.by_fqn:
            return pkg + '.' + simple
        return simple

    def supertype(self, fqn):
        path = self.by_fqn.get(fqn)
        if not path:
            return None
        text = self.files[path]
        m = re.search(r'class\s+' + re.escape(fqn.rsplit('.', 1)[-1]) + r'\b', text)
        sup = m and manifest.supertype_of(text, m.end())
        return self.resolve(sup, text) if sup else None


def view_tag(t, text, classes):
    """The XML element name for a view type written in a file."""
    t = re.sub(r'<.*>', '', t).rstrip('?').strip()
    simple = t.rsplit('.', 1)[-1]
    if simple in ABSTRACT:
        return ABSTRACT[simple]
    fqn = classes.resolve(t, text)
    for p in ('android.widget.', 'android.view.', 'android.webkit.'):
        if fqn.startswith(p) and fqn.count('.') == 2:
            return fqn[len(p):]
    if '.' not in fqn:
        return fqn if fqn[0].isupper() else 'View'
    return fqn


def is_group(tag, classes, depth=0):
    simple = tag.rsplit('.', 1)[-1]
    if simple.endswith(NO_CHILDREN):
        return False
    if any(h in simple for h in GROUP_HINTS):
        return True
    sup = classes.supertype(tag) if depth < 6 else None
    return bool(sup) and is_group(sup, classes, depth + 1)


class Layout:
    def __init__(self):
        self.root = None          # element name of the root, from a binding's cast of slot 0
        self.tagged = False       # root carries android:tag="layout/<name>_0"
        self.views = {}           # key ('binding_3' or 'id:x') -> dict(type, id, tag, includes)
        self.root_includes = []   # [(layout, id or None)]

    def add(self, key, vtype, vid=None, tag=None):
        v = self.views.setdefault(key, {'type': vtype, 'id': vid, 'tag': tag, 'includes': []})
        if v['type'] == 'View' and vtype != 'View':
            v['type'] = vtype
        v['id'] = v['id'] or vid
        v['tag'] = v['tag'] or tag
        return v


def build(files, by_file, classes):
    layouts = defaultdict(Layout)   # (folder, name) -> Layout
    for names in by_file.values():
        for n in names.get('layout', ()):
            layouts[('layout', n)]
    # 1. which binding class each mapper gives each layout tag
    bind_layout = defaultdict(set)  # binding file path -> {(folder, name)}
    for path, text in files.items():
        if not os.path.basename(path).startswith('DataBinderMapperImpl'):
            continue
        for folder, name, cls in re.findall(
                r'"(layout[-\w]*)/(\w+)_0"\s*\.equals\(\s*(?:tag|view\.getTag\(\))\s*\)\s*\)\s*\{?(?:\s*//[^\n]*)*\s*return\s+new\s+([\w.]+)\s*\(', text):
            cpath = classes.by_fqn.get(classes.resolve(cls, text))
            if cpath:
                bind_layout[cpath].add((folder, name))
            layouts[(folder, name)].tagged = True
    layout_of_binding = {}          # binding FQN -> layout name (for includes)
    for path, text in files.items():
        info = scan.binding_info(text) if 'Binding' in path else None
        if not info:
            continue
        targets = bind_layout.get(path)
        if not targets:
            names = re.findall(r'R\.layout\.(\w+)', text)
            if not names:
                sup = classes.supertype(scan.package_of(text) + '.' + os.path.basename(path).split('.')[0])
                sp = classes.by_fqn.get(sup or '')
                names = re.findall(r'R\.layout\.(\w+)', files[sp]) if sp else []
            names = [n for n in names if n not in {i[1] for i in info['includes']}]
            if not names:
                continue
            targets = {('layout', names[0])}
        fqn = scan.package_of(text) + '.' + os.path.basename(path).split('.')[0]
        for t in targets:
            layout_of_binding.setdefault(fqn, t[1])
            add_binding(layouts[t], info, text, classes)
    # 2. findViewById lookups: the file's views go to the layouts that file names
    for path, text in files.items():
        if 'findViewById' not in text:
            continue
        names = by_file[path].get('layout', ())
        if not names or len(names) > 8:
            continue
        found = scan.find_view_types(text)
        ids = by_file[path].get('id', set())
        # a view looked up on a dialog whose one content layout the file sets goes to that layout alone
        shown = defaultdict(set)
        for recv, n in re.findall(r'\b(\w+)\.setContentView\(\s*(?:[\w.]*R\.)?layout\.(\w+)\s*\)', text):
            shown[recv].add(n)
        owner = defaultdict(set)
        for recv, vid in re.findall(r'(?:\b(\w+)\s*\??\.\s*)?\bfindViewById\s*(?:<[^>]*>)?\s*\(\s*(?:[\w.]*R\.)?id\.(\w+)\b', text):
            owner[vid].add(next(iter(shown[recv])) if len(shown.get(recv, ())) == 1 else None)
        for vid, t in found.items():
            if vid not in ids:
                continue
            tag = view_tag(t, text, classes)
            for n in names if None in owner[vid] or not owner[vid] else owner[vid]:
                lay = layouts[('layout', n)]
                if not any(v['id'] == vid for v in lay.views.values()):
                    lay.add('id:' + vid, tag, vid)
    # 2b. a view holder that names no layout: the layouts inflated right where it is constructed
    inflated = {}
    for path, text in files.items():
        for m in re.finditer(r'\b([A-Z]\w*)\s*\(([^;]{0,200}?)(?:[\w.]*R\.)?layout\.(\w+)', text):
            if '\n\n' not in m.group(2):
                inflated.setdefault(classes.resolve(m.group(1), text), set()).add(m.group(3))
    for path, text in files.items():
        if 'findViewById' not in text or by_file[path].get('layout'):
            continue
        fqn = scan.package_of(text) + '.' + os.path.basename(path).split('.')[0]
        for vid, t in scan.find_view_types(text).items():
            for n in inflated.get(fqn, ()) if vid in by_file[path].get('id', ()) else ():
                lay = layouts[('layout', n)]
                if not any(v['id'] == vid for v in lay.views.values()):
                    lay.add('id:' + vid, view_tag(t, text, classes), vid)
    # 2c. fragment containers: the id a file adds or replaces fragments into goes, as a FrameLayout, into the
    # layouts that file names
    for path, text in files.items():
        ids = set(re.findall(r'\b(?:FragmentHelper\.\w+|addFragment|replaceFragment|loadFragment\w*|add|replace)'
                             r'\s*\((?:[^;(){}]|\([^;(){}]*\)){0,160}?\b\w*R\.id\.(\w+)', text))
        names = set(by_file[path].get('layout', ()))
        for c in re.findall(r'\b(\w+Binding)\.inflate\b', text):
            b = classes.resolve(c, text)
            bp = classes.by_fqn.get(b or '')
            names |= {layout_of_binding[b]} if b in layout_of_binding else set(
                re.findall(r'R\.layout\.(\w+)', files[bp])[:1] if bp else ())
        if not ids or not names or len(names) > 8:
            continue
        for vid in ids:
            for n in names:
                lay = layouts[('layout', n)]
                same = [v for v in lay.views.values() if v['id'] == vid]
                for v in same:
                    if v['type'] == 'View':
                        v['type'] = 'FrameLayout'
                    v['container'] = True
                if not same:
                    lay.add('id:' + vid, 'FrameLayout', vid)
                    lay.views['id:' + vid]['container'] = True
    # an included data-binding layout is found by its root tag
    for lay in list(layouts.values()):
        for v in [{'includes': lay.root_includes}] + list(lay.views.values()):
            for n, _, _ in v['includes']:
                layouts[('layout', n)].tagged = True
    # 3. a root that the code casts: inflate(R.layout.x, ...) as Chip, (TextView) inflater.inflate(R.layout.x, ...)
    for path, text in files.items():
        if 'inflate' not in text:
            continue
        casts = re.findall(r'inflate\(\s*(?:[\w.]*R\.)?layout\.(\w+)[^;()]{0,60}\)\s*as\??\s+([\w.]+)', text)
        casts += [(n, t) for t, n in re.findall(
            r'\(\s*([\w.]+)\s*\)\s*[\w.]*inflate\(\s*(?:[\w.]*R\.)?layout\.(\w+)', text)]
        for n, t in casts:
            lay = layouts.get(('layout', n))
            if lay is not None and lay.root is None and t != 'View' and t[:1].isupper():
                lay.root = view_tag(t, text, classes)
    return layouts


def add_binding(lay, info, text, classes):
    types = {i: view_tag(t, text, classes) for i, t in info['types'].items()
             if not t.endswith(('Binding', 'BindingImpl')) and not re.search(r'Binding\d*$', t)}
    inc_slots = {i for _, _, i in info['includes']}
    # a slot cast to a binding but not registered as an include stays null (no view can be cast to it)
    inc_slots |= {i for i, t in info['types'].items() if re.search(r'Binding(Impl|Base|\d*)$', t)}
    parents = {p for p, _, _ in info['includes']}
    # a root cast only to View can't hold the other views: leave it to the default group
    if lay.root is None and 0 in types and not (types[0] == 'View' and info['count'] > 1):
        lay.root = types[0]
    for i in range(1, info['count']):
        if i in inc_slots:
            continue
        vid = info['ids'].get(i)
        key = 'binding_%d' % i if (vid is None or i in parents) else 'id:' + vid
        tag = 'binding_%d' % i if (vid is None or i in parents) else None
        if vid and any(v['id'] == vid and k != key for k, v in lay.views.items()):
            continue
        lay.add(key, types.get(i, 'View'), vid, tag)
    for p, name, i in info['includes']:
        entry = (name, info['ids'].get(i), i)
        if p == 0:
            if entry not in lay.root_includes:
                lay.root_includes.append(entry)
        else:
            v = lay.views.get('binding_%d' % p)
            if v is not None and entry not in v['includes']:
                v['includes'].append(entry)
                if not is_group(v['type'], classes):
                    v['type'] = 'FrameLayout'


def xml(name, folder, lay, classes):
    root = lay.root or 'LinearLayout'
    if lay.root is not None and not is_group(root, classes) and root.rsplit('.', 1)[-1] not in SCROLLS:
        children = []
    else:
        # a form's buttons come after its fields; a fragment container, filling its screen, comes last
        form = any(v['type'].rsplit('.', 1)[-1].endswith(('EditText', 'TextInputLayout')) for v in lay.views.values())
        children = sorted(lay.views.values(), key=lambda v: (bool(v.get('container')),
                                                             form and v['type'].rsplit('.', 1)[-1] in BUTTONS,
                                                             v['tag'] is None, v['tag'] or '', v['id'] or ''))
    ns = ' xmlns:android="http://schemas.android.com/apk/res/android"'
    full = (re.search(r'activity|fragment|screen|dialog|sheet|page', name) and not name.startswith('item_')
            or root.endswith('DrawerLayout'))   # a list row (item_...page_title) wraps its content
    attrs = ' android:layout_width="match_parent" android:layout_height="%s"' % (
        'match_parent' if full else 'wrap_content')
    if root.rsplit('.', 1)[-1] == 'LinearLayout':
        attrs += ' android:orientation="vertical"'
    if lay.tagged:
        attrs += ' android:tag="%s/%s_0"' % (folder, name)
    if root.rsplit('.', 1)[-1] == 'View' and not full:
        attrs = attrs.replace('"wrap_content"', '"%s"' % PLACEHOLDER)
    if root.rsplit('.', 1)[-1] == 'Toolbar':
        ns = APP_NS + TOOLBAR_TITLE + ns
    present = {v['id'] for v in lay.views.values()}
    children = [dict(v, layout=name) for v in children]   # a button's word may come from the code that shows the layout
    kind = root.rsplit('.', 1)[-1]
    if kind not in ('ConstraintLayout', 'RelativeLayout'):
        body = [view_xml(v, classes, present) for v in children] + [include_xml(n, i) for n, i, _ in lay.root_includes]
    else:
        # a ConstraintLayout or RelativeLayout, a screen's or a list row's, stacks its views, each below the one
        # before it, so that none covers another; a view that only a data-binding tag names gets that tag as its id
        # to be placed by
        if kind == 'ConstraintLayout':
            ns += ' xmlns:app="http://schemas.android.com/apk/res-auto"'
            below = lambda above: (' app:layout_constraintTop_toBottomOf="@id/%s"' % above if above else
                                   ' app:layout_constraintTop_toTopOf="parent"')
        else:
            below = lambda above: ' android:layout_below="@id/%s"' % above if above else ''
        # a guideline, and an empty placeholder that shows nothing, need no place of their own
        unplaced = lambda v: v['type'].rsplit('.', 1)[-1] == 'Guideline' or v['type'] == 'View' and not v.get('container')
        # a list row's ConstraintLayout with many views sets them two or three a line (stacked, a row of stats grows
        # taller than the screen)
        n = sum(not unplaced(v) for v in children)
        cols = 1 if kind != 'ConstraintLayout' or full or n <= ROW_VIEWS else 2 if n <= 2 * ROW_VIEWS else 3
        body, above, left, k = [], None, None, 0
        for v in children:
            if unplaced(v):
                body.append(view_xml(v, classes, present))
                continue
            v = dict(v, id=v['id'] or v['tag'])
            if cols == 1:
                body.append(view_xml(v, classes, present, below(above)))
                above = v['id']
            elif k % cols:
                body.append(view_xml(dict(v, width='0dp'), classes, present, beside(left, above, cols)))
            else:
                body.append(view_xml(dict(v, width='0dp'), classes, present, below(above) + beside(None, None, cols)))
                above = v['id']
            left, k = v['id'], k + 1
        incs = [(n, i) for n, i, _ in lay.root_includes]
        for n, i in sorted(incs, key=lambda inc: inc[1] is None):
            # an include is placed only with its size given; one without an id goes last
            body.append(include_xml(n, i, ' android:layout_width="match_parent" android:layout_height="wrap_content"'
                                    + below(above)))
            above = i or above
    # a list row's or a part's card or frame with three or more views stacks them in a column too, rather than each at
    # its top-left over the others (a screen's or a sheet's frame keeps its states one over another); its data-binding
    # includes are found in the column, tagged as the root's own slot
    # A screen's, dialog's or shimmer's card or frame stacks its views too; there a view that the code shows only in a
    # state (loading, error, no network, a shimmer) starts hidden, so that only the page's content shows
    card = kind in ('CardView', 'MaterialCardView', 'FrameLayout', 'ShimmerFrameLayout') and len(body) > 2
    if card and full:
        body = [re.sub(r'^(<[\w.]+ android:id="@\+id/%s")' % STATE, r'\1 android:visibility="gone"', b) for b in body]
    if (kind in SCROLLS or card) and body:
        body = ['<LinearLayout android:layout_width="match_parent" android:layout_height="wrap_content" '
                'android:orientation="vertical"%s>' % (' android:tag="binding_0"' * bool(card and lay.tagged and lay.root_includes))
                ] + ['  ' + b for b in body] + ['</LinearLayout>']
    if not body:
        return '<%s%s%s/>\n' % (root, ns, attrs)
    return '<%s%s%s>\n%s\n</%s>\n' % (root, ns, attrs, '\n'.join('  ' + b for b in body), root)


def include_xml(name, vid, extra=''):
    return '<include layout="@layout/%s"%s%s/>' % (name, ' android:id="@+id/%s"' % vid if vid else '', extra)


# The views UiUtils.setupToolbar* looks up inside the screen's Toolbar (back icon, title, subtitle).
TOOLBAR_CHILDREN = (('ImageView', 'toolbar_navigation_iv'), ('TextView', 'toolbar_title_tv'),
                    ('TextView', 'toolbar_sub_title'))
# A Toolbar's own title is a space, so that the action bar shows no app name beside the page's title view
# (a title the code sets still shows).
TOOLBAR_TITLE = ' app:title=" "'
APP_NS = ' xmlns:app="http://schemas.android.com/apk/res-auto"'


# The id of a view that a page shows only in a state: loading, an error, no network, a shimmer while it loads.
STATE = r'\w*(?:empty_state|error|no_network|loading|progress_bar_container|[sS]himmer|retry)\w*'
# The size of a plain View that no code sizes: with wrap_content it would fill its parent.
PLACEHOLDER = '8dp'
# A list row with more views than this sets them two a line (three with more than twice as many), each as wide.
ROW_VIEWS = 8


def beside(left, line, cols):
    """Width and place in a line of a list row's views: after the view to its left, level with the line's first."""
    return ' app:layout_constraintWidth_percent="%.3f"' % (1.0 / cols) + (
        ' app:layout_constraintStart_toEndOf="@id/%s" app:layout_constraintTop_toTopOf="@id/%s"' % (left, line)
        if left else ' app:layout_constraintStart_toStartOf="parent"')


def view_xml(v, classes, present=(), place=''):
    t = v['type']
    # a DrawerLayout must be measured exactly; a fragment container fills its screen
    a = ' android:layout_width="%s" android:layout_height="%s"' % (v.get('width', 'match_parent'),
        'match_parent' if t.endswith('DrawerLayout') or v.get('container') else 'wrap_content')
    if t == 'View' and not v.get('container'):
        a = ' android:layout_width="%s" android:layout_height="%s"' % (PLACEHOLDER, PLACEHOLDER)
    a += place   # in a ConstraintLayout or RelativeLayout: below the view above
    if v['id']:
        a = ' android:id="@+id/%s"' % v['id'] + a
    if v['tag']:
        a += ' android:tag="%s"' % v['tag']
    if t.rsplit('.', 1)[-1] in BUTTONS:   # its id's words, less words naming the view's kind ("got_it_btn": "Got it", "button_no": "No")
        a += ' android:text="%s"' % button_text(v['id'] or 'ok', v.get('layout'), t)
    elif t.rsplit('.', 1)[-1] == 'TextView' and re.search(r'_(button|btn)$', v['id'] or ''):
        # a text view the code holds as a button ("blog_follow_categories_button"): its id's words, less its kind and
        # a first word that names its page ("Follow categories")
        a += ' android:text="%s"' % button_text(page_less(v['id']), v.get('layout'))
    heading = HEADING.fullmatch(v['id'] or '')
    if t.rsplit('.', 1)[-1] == 'TextView' and heading:   # a stat's heading reads its id's words ("score_heading_tv": "Score")
        label = [w for w in words(heading.group(1)).lower().split() if w not in BRAND]
        if label:
            a += ' android:text="%s"' % words('_'.join(label))
    if t.rsplit('.', 1)[-1] == 'LinearLayout':
        a += ' android:orientation="vertical"'
    if t.rsplit('.', 1)[-1] == 'Guideline':
        a += (' xmlns:app="http://schemas.android.com/apk/res-auto" android:orientation="horizontal"'
              ' app:layout_constraintGuide_begin="0dp"')
    inner = ''.join('\n    ' + include_xml(n, i) for n, i, _ in v['includes'])
    if not inner and t.rsplit('.', 1)[-1] in GROUP_BUTTONS and re.search(r'(?i)(_|(?<=[a-z])b)(button|btn|utton|tn)$', v['id'] or ''):
        # a group the code holds as a button ("categories_button"): its word in a text view inside it
        inner = '\n    <TextView android:layout_width="wrap_content" android:layout_height="wrap_content" android:text="%s"/>' \
            % button_text(page_less(v['id']), v.get('layout'))
    if t.rsplit('.', 1)[-1] == 'Toolbar':
        a = ('' if 'app:' in place else APP_NS) + TOOLBAR_TITLE + a   # a ConstraintLayout's root declares app:
        inner += ''.join('\n    <%s android:id="@+id/%s" android:layout_width="wrap_content" '
                         'android:layout_height="wrap_content"/>' % (ct, ci)
                         for ct, ci in TOOLBAR_CHILDREN if ci not in present)
    if inner:
        return '<%s%s>%s\n  </%s>' % (t, a, inner, t)
    return '<%s%s/>' % (t, a)




def page_less(vid):
    """An id less a first word that names its page ("blog_save_button": "save_button")."""
    ws = vid.split('_')
    return '_'.join(ws[1:] if len(ws) > 2 and ws[0] in PAGE_WORDS else ws)


def button_text(vid, layout=None, kind=''):
    """A button's word: its id's words less those naming the view's kind (gen.py words it in full)."""
    return words(VIEW_KIND.sub('', vid))


def words(name):
    w = re.sub(r'([a-z])([A-Z])', r'\1 \2', name).replace('_', ' ').strip().lower()
    return (w[:1].upper() + w[1:]) if w else 'Text'
