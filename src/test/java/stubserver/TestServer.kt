// The tests' hold on the stand-in backend (stubs/server): reads its state and puts users, groups,
// orders and services into it, reaching its store directly. Only this test code sells a package or
// makes a user a group member; the server leaves seeded and new users unpaid and in no group.
package stubserver

import stubserver.Views.map

/**
 * Every public method except socketCount and closeSockets runs under the store's monitor, and
 * lookups by phone or group id throw IllegalArgumentException with a message when nothing matches.
 */
class TestServer(private val stub: StubServer) {
    private val store = stub.store

    fun url(): String = stub.url()
    /**
     * Synchronizes on store; this only excludes other code that locks the same object.
     */
    private fun <T> locked(block: () -> T): T = synchronized(store) { block() }
    private fun user(tel: String) = requireNotNull(store.userByTel(tel)) { "no user with phone $tel" }
    private fun group(id: String) = requireNotNull(store.groups[id]) { "no group $id" }

    /**
     * Returns null when no codes were recorded for tel.
     */
    fun lastCode(tel: String): String? = locked { store.codes[tel]?.get(0) }
    fun userId(tel: String): String? = locked { store.userByTel(tel)?.id }
    /**
     * Unlike userId, this throws if the phone is unknown.
     */
    fun clientId(tel: String): String? = locked { user(tel).clientId }

    /**
     * Refuses a phone already in use; a null password or name is stored as an empty string.
     * Returns the new user id.
     */
    fun addUser(tel: String, password: String?, name: String?): String = locked {
        require(store.userByTel(tel) == null) { "phone in use: $tel" }
        store.createUser(tel).apply { this.password = password ?: ""; this.name = name ?: "" }.id
    }

    fun login(tel: String): String = locked { store.newSession(user(tel)) }

    fun grantPackage(tel: String, packageName: String) = locked {
        user(tel).apply {
            this.packageName = packageName
            // packageId lies between 1 and 1000: a hashCode of -12345 gives -345 after % 1000,
            // then 345 with abs, then 346.
            packageId = Math.abs(packageName.hashCode() % 1000) + 1
            packageStart = Store.now()
            packageEnd = Store.inDays(365)
        }
        // Returns Unit, so callers do not get the user object.
        Unit
    }

    /**
     * Group, customer and skill ids come from nextId with their own prefixes, the customer is
     * named after the group, and the contacts come from the seed's support map, empty when a key
     * is missing.
     */
    fun addGroup(groupName: String, packageName: String, maxUsers: Int): String = locked {
        val g = Store.Group()
        g.id = store.nextId("G")
        g.name = groupName
        g.customerId = store.nextId("C")
        g.customerName = groupName
        g.packageName = packageName
        g.skillsId = store.nextId("S")
        g.maxNum = maxUsers
        g.contactsName = store.seed.support.getOrDefault("name", "")
        g.contactsPhone = store.seed.support.getOrDefault("tel", "")
        // Only the first ten characters of the timestamps are kept for the validity dates.
        g.validBegin = Store.now().substring(0, 10)
        g.validEnd = Store.inDays(365).substring(0, 10)
        store.groups[g.id] = g
        g.id
    }

    /**
     * Adds the user with role "user" and flag 1 for leader, 0 otherwise, then pushes a join event
     * to the group's IM channel.
     */
    fun addMember(groupId: String, tel: String, leader: Boolean) = locked {
        val g = group(groupId)
        val u = user(tel)
        store.addMember(g, u, "user", if (leader) 1 else 0)
        stub.im.push(g.id, "event_talk_join_group", map("group_id", g.id, "user_id", u.id, "nickname", u.name))
    }

    /**
     * Staff are created without a phone. Sales staff get role "sell" and no IM event; others get
     * role "org" and an agent-in-talk push.
     */
    fun addStaff(groupId: String, name: String, sales: Boolean): String = locked {
        val g = group(groupId)
        val s = store.createUser(null)
        s.name = name
        s.staff = true
        store.addMember(g, s, if (sales) "sell" else "org", 0)
        if (!sales) stub.im.push(g.id, "event_agent_in_talk", map("group_id", g.id, "agent_id", s.id, "nickname", name))
        s.id
    }

    /**
     * Links the user to the group's customer and company name.
     */
    fun joinCustomer(tel: String, groupId: String) = locked {
        val g = group(groupId)
        user(tel).apply { customerId = g.customerId; companyName = g.customerName }
        Unit
    }

    fun memberIds(groupId: String): List<String> = locked { group(groupId).members.map { it.userId } }

    /**
     * Requires the user to exist and be a member of the group before posting through stub.jeecg;
     * returns the new message id.
     */
    fun postMessage(groupId: String, userId: String, text: String): String = locked {
        val g = group(groupId)
        val u = store.users[userId]
        require(u != null && store.member(g, userId) != null) { "not a member: $userId" }
        stub.jeecg.post(g, u, text, null, null, "", null, 0).id
    }

    fun messages(groupId: String): List<Map<String, Any>> =
        locked { group(groupId).msgs.map { stub.views.message(it, null, true) } }

    /** An APP service order of tel in the group; progress 0 received, 1 processing, 2 done. */
    fun addOrder(tel: String, groupId: String, orderName: String, serviceProgress: Int): String = locked {
        val o = Store.Order()
        o.id = store.nextId("O")
        o.userId = user(tel).id
        o.groupId = group(groupId).id
        o.name = orderName
        o.progress = serviceProgress
        // A completion time is set only for progress 2, done.
        if (serviceProgress == 2) o.completeTime = Store.now()
        store.orders[o.id] = o
        o.id
    }

    /**
     * list must be "original", "other" or "process"; any other value makes getValue throw. Returns
     * the file's URL.
     */
    fun addOrderFile(orderId: String, list: String, name: String, data: ByteArray): String = locked {
        val o = requireNotNull(store.orders[orderId]) { "no order $orderId" }
        val f = store.storeFile(name, data, o.userId, 4)
        f.recordId = o.id
        mapOf("original" to o.original, "other" to o.other, "process" to o.process).getValue(list).add(f)
        o.updateTime = Store.now()
        stub.views.fileUrl(f)
    }

    /**
     * An offline (CRM) service of tel's customer. status: 0 in progress, 1 expedited, 2 finished
     * early, 3 on time, 4 expedited and finished, 5 overdue. Returns the service id.
     */
    fun addService(tel: String, tag: String, description: String, status: Int, lawyer: String?): String = locked {
        val u = user(tel)
        // CRM ids are made once per user from its id: id 12 gives CRM12 and CT12, which later
        // services reuse.
        if (u.crmCustomerId == null) {
            u.crmCustomerId = "CRM" + u.id
            u.crmContactId = "CT" + u.id
        }
        val s = Store.Service()
        s.id = store.nextId("SV")
        s.userId = u.id
        s.customerId = u.crmCustomerId
        s.contactId = u.crmContactId
        s.tag = tag
        s.description = description
        s.status = status
        // Urgent for statuses 1 and 4, the two expedited ones.
        s.urgent = status == 1 || status == 4
        s.lawyer = lawyer ?: ""
        s.estimatedFinishTime = Store.inDays(7)
        store.services[s.id] = s
        s.id
    }

    fun addServiceAttachment(serviceId: String, name: String, data: ByteArray): String = locked {
        val s = requireNotNull(store.services[serviceId]) { "no service $serviceId" }
        val f = store.storeFile(name, data, s.userId, 4)
        s.attachments.add(f)
        stub.views.fileUrl(f)
    }

    fun addServiceRecord(serviceId: String, person: String, way: String, details: String) = locked {
        val s = requireNotNull(store.services[serviceId]) { "no service $serviceId" }
        s.records.add(Yft.record(s, person, way, details))
    }

    fun setAppVersion(platform: String, version: String, updateFlag: Int) = locked {
        // Creates the platform's version record if missing, then overwrites the version and update
        // flag.
        store.seed.appVersion.getOrPut(platform) { Store.Version() }.apply { this.version = version; update_flag = updateFlag }
        Unit
    }

    /**
     * Reads the IM sockets without taking the store lock.
     */
    fun socketCount(groupId: String) = stub.im.sockets(groupId).size

    fun closeSockets(groupId: String) = stub.im.close(groupId)

    /**
     * Returns a copy, so later server writes do not change the list the caller holds.
     */
    fun mails(): List<Map<String, Any>> = locked { ArrayList(store.mails) }

    fun feedback(): List<Map<String, Any>> = locked { ArrayList(store.feedback) }
}
