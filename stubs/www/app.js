/*
 * Stand-in for the app's web page (BuildConfig.SERVER_URL), run by the Cordova stand-in.
 *
 * It holds the app state (login, customers, plants, graphs, notifications, email reports) and
 * pushes the whole state, in the form of AppStateModel, to the native plugin after loading and
 * after every call the native side makes (sendToken alone changes nothing that is shown). The
 * accounts, plants and the rest come from data.json; the figures from figures.js.
 */
var DATA = JSON.parse(readFile("data.json"));
Figures.init(DATA.model);

var LOGGED_IN = "LOGGED_IN", NOT_LOGGED_IN = "NOT_LOGGED_IN", FAILED = "FAILED";

var app = newApp();
// the logged-in account and what it looks at; null when logged out
var session = null;
// uid -> the last saved email report choices
var savedReports = {};
// uid -> {token, platform} of the device
var tokens = {};

function noAlert() {
    return {isShow: false, isSuccess: false, message: ""};
}

function newApp() {
    return {alert: noAlert(), login: {status: NOT_LOGGED_IN, message: ""}, isHideConsumption: false};
}

function noNotificationSent() {
    return {sent: 0, pageIndex: 0, startIndex: 0, stop: false};
}

function copy(o) {
    return JSON.parse(JSON.stringify(o));
}

function findAccount(email) {
    var key = String(email).trim().toLowerCase();
    for (var i = 0; i < DATA.accounts.length; i++) {
        if (DATA.accounts[i].email.toLowerCase() === key) {
            return DATA.accounts[i];
        }
    }
    return null;
}

function findPlant(id) {
    for (var i = 0; i < DATA.plants.length; i++) {
        if (DATA.plants[i].id === id) {
            return DATA.plants[i];
        }
    }
    return null;
}

function savedReport(account) {
    var uid = account.profile.uid;
    if (!savedReports[uid]) {
        savedReports[uid] = copy(account.profile.emailReport);
    }
    return savedReports[uid];
}

// Shows an account's plants, notifications and report choices.
function view(account) {
    session.user = account;
    session.plants = (account.plants || []).map(findPlant);
    session.currentPlant = 0;
    session.report = copy(savedReport(account));
    session.notification = noNotificationSent();
}

function notificationsOf(uid) {
    return DATA.notifications.filter(function (n) {
        return n.uid === uid;
    });
}

// A failed login is reported once; the next call starts from the logged-out state again.
function begin() {
    if (app.login.status === FAILED) {
        app.login = newApp().login;
    }
}

// The server keeps the login, and an installer's chosen customer, in a session cookie, so the page is
// still logged in when the web view loads it again. An empty value ends the session.
function keepSession() {
    document.cookie = "session=" + (session ? encodeURIComponent(session.account.email + " " + session.currentCustomer) : "");
}

function restoreSession() {
    var kept = /(?:^|;\s*)session=([^;]+)/.exec(document.cookie);
    var parts = kept ? decodeURIComponent(kept[1]).split(" ") : [];
    var account = kept ? findAccount(parts[0]) : null;
    if (account) {
        startSession(account);
        chooseCustomer(+parts[1]);
    }
}

function push(action) {
    cordova.exec(null, null, "SolarDPlugin", action, [state()]);
}

// ---- the state -------------------------------------------------------------------------------

function userModel(account, gens, report) {
    var p = account.profile, wh = 0;
    for (var i = 0; i < gens.length; i++) {
        wh += gens[i].lifetime;
    }
    return {
        uid: p.uid, firstName: p.firstName, lastName: p.lastName, fullName: p.firstName + " " + p.lastName,
        organization: p.organization, userType: account.role, username: account.email,
        co2Reduction: Figures.co2(wh), emailReport: copy(report), isActive: p.isActive
    };
}

// the admin when no installer is viewing a customer
function noUser() {
    return {uid: "", firstName: "", lastName: "", fullName: "", organization: "", userType: "", username: "",
        co2Reduction: Figures.co2(0), emailReport: {daily: false, monthly: false, yearly: false}, isActive: false};
}

function customerModel(account, index) {
    var n = (account.plants || []).length;
    return {
        credential: account.email,
        fullName: account.profile.firstName + " " + account.profile.lastName,
        subtitle: n + (n === 1 ? " plant" : " plants"),
        status: account.profile.isActive ? "Active" : "Inactive",
        index: index
    };
}

// GraphModel of the plant; index counts back from today, this month or this year.
function graphModel(p, kind, index, t) {
    var a = Figures.ymd(t.day), first = p ? Figures.parse(p.firstDay) : t.day, f = Figures.ymd(first);
    var current, limit, months;
    if (kind === "daily") {
        limit = t.day - first;
        current = p ? Figures.dailyChart(p, t.day - index, t) : null;
    } else if (kind === "monthly") {
        limit = (a.y - f.y) * 12 + a.m - f.m;
        months = a.y * 12 + a.m - 1 - index;
        current = p ? Figures.monthlyChart(p, Math.floor(months / 12), months % 12 + 1, t) : null;
    } else {
        limit = a.y - f.y;
        current = p ? Figures.yearlyChart(p, a.y - index, t) : null;
    }
    if (!current) {
        current = Figures.blank(p, "", "No plant selected");
    }
    return {
        index: index, start_date: Figures.format(first), now: Figures.format(t.day), limit: limit,
        hash: (p ? p.id : "") + ":" + kind + ":" + current.date, current: current
    };
}

// the user's own plants, then the other plants around the current one
function nearMe(plant) {
    var range = DATA.model.nearbyRange;
    var around = !plant ? [] : DATA.nearby.filter(function (n) {
        return Math.abs(n.lat - plant.lat) <= range && Math.abs(n.lon - plant.lon) <= range;
    });
    return session.plants.concat(around).map(function (p) {
        return {label: p.name, plantSize: p.size, latitude: p.lat, longitude: p.lon, plantId: p.id};
    });
}

function state() {
    var t = Figures.now();
    var s = {
        app: {
            alert: copy(app.alert), login: copy(app.login), now: Figures.format(t.day),
            currentCustomer: -1, currentPlant: 0, currentPlantInMap: 0,
            isReady: false, isHideConsumption: app.isHideConsumption
        },
        customers: [], plants: [], nearme: [], rewards: []
    };
    if (!session) {
        return s;
    }
    var plant = session.plants[session.currentPlant] || null;
    var gens = session.plants.map(function (p) {
        return Figures.generation(p, t);
    });
    var all = notificationsOf(session.user.profile.uid), n = session.notification;

    s.app.currentCustomer = session.currentCustomer;
    s.app.currentPlant = session.currentPlant;
    // the user's own plants lead the near-me list
    s.app.currentPlantInMap = session.currentPlant;
    s.app.isReady = session.ready;

    s.user = userModel(session.user, gens, session.report);
    s.admin = session.admin ? userModel(session.admin, [], savedReport(session.admin)) : noUser();
    s.notification = {
        list: all.slice(0, n.sent).map(function (item) {
            var p = findPlant(item.plant);
            return {date: item.date, errorCode: item.code, errorMessage: item.message, plantName: p.name,
                read: item.read, systemId: p.id};
        }),
        startIndex: n.startIndex, endIndex: n.sent, length: all.length, pageIndex: n.pageIndex, stop: n.stop
    };
    s.customers = session.customers.map(customerModel);
    s.plants = session.plants.map(function (p, i) {
        return Figures.plantModel(p, i, gens[i]);
    });
    s.dashboard = Figures.dashboard(plant, plant ? gens[session.currentPlant] : null, t);
    s.graphDaily = graphModel(plant, "daily", session.graphs.daily, t);
    s.graphMonthly = graphModel(plant, "monthly", session.graphs.monthly, t);
    s.graphYearly = graphModel(plant, "yearly", session.graphs.yearly, t);
    s.graphFiltered = session.filtered === null ? Figures.blank(plant, "", "")
        : Figures.chartOf(plant, session.filtered, t);
    s.nearme = nearMe(plant);
    s.rewards = copy(DATA.rewards);
    return s;
}

// ---- the calls of the native side ------------------------------------------------------------

function login(email, password) {
    var account = findAccount(email);
    if (!account || account.password !== String(password)) {
        session = null;
        app.login = {status: FAILED, message: account ? "Wrong password." : "No account uses this email."};
    } else {
        startSession(account);
    }
    keepSession();
    push("login");
}

function startSession(account) {
    app.login = {status: LOGGED_IN, message: ""};
    session = {account: account, admin: null, customers: [], currentCustomer: -1, ready: true,
        graphs: {daily: 0, monthly: 0, yearly: 0}, filtered: null};
    view(account);
    if (account.role === "admin") {
        // an installer picks one of the customers first
        session.customers = account.customers.map(findAccount);
        session.ready = false;
    }
}

function chooseCustomer(n) {
    var customer = session ? session.customers[n] : null;
    if (customer) {
        session.admin = session.account;
        view(customer);
        session.currentCustomer = +n;
        session.ready = true;
    }
}

function selectCustomer(n) {
    begin();
    chooseCustomer(n);
    keepSession();
    push("selectCustomer");
}

function selectPlant(n) {
    begin();
    if (session && session.plants[n]) {
        session.currentPlant = +n;
    }
    push("selectPlant");
}

function setGraphIndex(kind, i) {
    begin();
    if (session) {
        session.graphs[kind] = parseInt(i, 10) || 0;
    }
    push(kind);
}

function setDayByIndex(i) {
    setGraphIndex("daily", i);
}

function setMonthByIndex(i) {
    setGraphIndex("monthly", i);
}

function setYearByIndex(i) {
    setGraphIndex("yearly", i);
}

function filterByDate(date) {
    begin();
    if (session) {
        session.filtered = String(date);
    }
    push("filterByDate");
}

function toggleShowConsumption() {
    begin();
    app.isHideConsumption = !app.isHideConsumption;
    push("toggleShowConsumption");
}

function forgotPassword(email) {
    begin();
    var known = findAccount(email) !== null;
    app.alert = {
        isShow: true, isSuccess: known,
        message: known ? "A link to reset your password has been sent to " + email + "."
            : "No account uses " + email + "."
    };
    push("forgotPassword");
}

function hideAlert() {
    begin();
    app.alert = noAlert();
    push("hideAlert");
}

function getNotification() {
    begin();
    if (session && !session.notification.stop) {
        var n = session.notification, total = notificationsOf(session.user.profile.uid).length;
        n.startIndex = n.sent;
        n.sent = Math.min(n.sent + DATA.model.notificationPage, total);
        n.pageIndex++;
        n.stop = n.sent >= total;
    }
    push("getNotification");
}

function clearNotification() {
    begin();
    if (session) {
        session.notification = noNotificationSent();
    }
    push("clearNotification");
}

function toggleEmail(kind) {
    begin();
    if (session) {
        session.report[kind] = !session.report[kind];
    }
    push("toggleEmail");
}

function toggleDailyEmail() {
    toggleEmail("daily");
}

function toggleMonthlyEmail() {
    toggleEmail("monthly");
}

function toggleYearlyEmail() {
    toggleEmail("yearly");
}

function saveToggledEmail() {
    begin();
    if (session) {
        savedReports[session.user.profile.uid] = copy(session.report);
    }
    push("saveToggledEmail");
}

function restoreToggledEmail() {
    begin();
    if (session) {
        session.report = copy(savedReport(session.user));
    }
    push("restoreToggledEmail");
}

function sendToken(token, platform) {
    if (session) {
        tokens[session.account.profile.uid] = {token: String(token), platform: String(platform)};
    }
}

function logout(token, platform) {
    if (session) {
        delete tokens[session.account.profile.uid];
    }
    session = null;
    app = newApp();
    keepSession();
    push("logout");
}

restoreSession();
push("load");
