package com.nortanix.xindongfawu

import android.view.LayoutInflater
import com.nortanix.xindongfawu.databinding.ItemHomeBinding
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    @Test
    fun givenBindingInflatesItsLayoutWithThePinnedIds() {
        val binding = ItemHomeBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()))
        // The generated R of the same resource table agrees with the given R.java's pinned value.
        assertEquals(R.id.tv_status, com.nortanix.yifatong.R.id.tv_status)
        assertSame(binding.tvStatus, binding.root.findViewById(R.id.tv_status))
    }
}
